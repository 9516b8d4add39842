package mobi.garlavel.gallery

import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.rx2.asFlow
import mobi.garlavel.R
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.gallery.ab.ChatIconNavbarCriterion
import mobi.garlavel.main.menu.MainMenuItem
import mobi.garlavel.main.toolbar.ToolbarMenuInteractions
import mobi.garlavel.messenger2.backend.UnreadCountMessagesUpdater
import mobi.garlavel.util.coroutines.CoroutinesDispatchersProvider

@FragmentScope
class ChatToolbarController @Inject constructor(
    private val toolbarMenuInteractions: ToolbarMenuInteractions,
    private val innerEventsTracker: InnerEventsTracker,
    private val chatIconNavbarCriterion: ChatIconNavbarCriterion,
    private val unreadCountMessagesUpdater: UnreadCountMessagesUpdater,
    private val fragment: Fragment,
    dispatchersProvider: CoroutinesDispatchersProvider
) {

    companion object {
        private const val CLICK_THROTTLE_MLS = 300L
    }

    private var chatButton: ImageView? = null
    private val scope = CoroutineScope(SupervisorJob() + dispatchersProvider.mainDispatcher)

    fun bind(toolbarView: View) {
        chatButton = toolbarView.findViewById(R.id.chatButton)
        chatButton?.apply {
            visibility = if (chatIconNavbarCriterion.isChatIconNavbarVisible(fragment)) {
                View.VISIBLE
            } else {
                View.GONE
            }
            setOnSingleClickListener { onChatClicked(it) }
        }

        unreadCountMessagesUpdater.countObservable.asFlow()
            .onEach { count ->
                chatButton?.setImageResource(
                    if (count > 0) {
                        R.drawable.ic_menu_navbar_chat_with_badge
                    } else {
                        R.drawable.ic_menu_navbar_chat
                    }
                )
            }
            .launchIn(scope)
    }

    fun unbind() {
        scope.cancel()
        chatButton?.setOnClickListener(null)
        chatButton = null
    }

    private fun onChatClicked(view: View?) {
        innerEventsTracker.trackMainMenuItemTapped(MainMenuItem.CHAT)
        toolbarMenuInteractions.navigateToChat()
    }

    private fun View.setOnSingleClickListener(click: View.OnClickListener) {
        setOnClickListener { view: View? -> clickOnce(this, click, view) }
    }

    private fun clickOnce(target: View, click: View.OnClickListener, v: View?) {
        target.isEnabled = false
        click.onClick(target)
        target.handler.postDelayed({ reenableView(target) }, CLICK_THROTTLE_MLS)
    }

    private fun reenableView(target: View) {
        target.isEnabled = true
    }
}
