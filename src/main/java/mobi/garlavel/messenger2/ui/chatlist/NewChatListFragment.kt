/*
 * Hosts the chat list screen. It injects its dependencies through a Dagger component and then
 * hands the created view to ChatListPresenter, which is attached in onViewCreated and detached in
 * onDestroyView. Two experiment criteria choose the toolbar layout and decoration, and with the
 * profile navbar enabled, the menu button's click listener is cleared.
 */
package mobi.garlavel.messenger2.ui.chatlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.di.Injector
import mobi.garlavel.gallery.ab.NewSectionNamesCriterion
import mobi.garlavel.gallery.ab.ProfileNavbarCriterion
import mobi.garlavel.main.NewMenuFragment
import mobi.garlavel.main.toolbar.ToolbarDecoration
import mobi.garlavel.messenger.IMessengerFragment
import mobi.garlavel.messenger2.ui.chatlist.di.DaggerChatListComponent

class NewChatListFragment @Inject constructor() : NewMenuFragment(), IMessengerFragment {

    @Inject
    lateinit var newSectionNamesCriterion: NewSectionNamesCriterion

    @Inject
    lateinit var presenter: ChatListPresenter

    @Inject
    override lateinit var profileNavbarCriterion: ProfileNavbarCriterion

    private val chatListToolbar: Toolbar by bindView(R.id.toolbar)

    // With the profile navbar the toolbar menu button must not react to clicks
    private fun removeMenuButtonClickListener() {
        if (profileNavbarCriterion.isEnabled) {
            // This runs after super.onViewCreated, so it clears whatever listener the button has
            // by then. A missing view or button is skipped through the safe calls.
            view?.findViewById<View>(R.id.toolbarMainMenuButton)?.setOnClickListener(null)
        }
    }

    override fun getDefaultToolbarDecoration(): ToolbarDecoration.Builder {
        val defaultToolbarDecoration = super.getDefaultToolbarDecoration()
        if (profileNavbarCriterion.isEnabled) {
            // The builder from the base class is changed in place, replacing the nav icon with a
            // back arrow and hiding the title.
            defaultToolbarDecoration.navIconRes(R.drawable.arrow_back).showTitle(false)
        }
        return defaultToolbarDecoration
    }

    override fun getToolbarLayout(): Int {
        // The profile navbar takes priority over every other check. The older chat toolbar is used
        // only when both new section names and featured tabs are off: for example, navbar off,
        // names off and tabs on gives the new-sections layout.
        return when {
            profileNavbarCriterion.isEnabled -> R.layout.menu_toolbar_profile_navbar_chats_list_layout
            !newSectionNamesCriterion.isNewSectionNamesEnabled() &&
                    !featuredCollectiveTabsInMenuCriterion.isFeaturedCollectiveTabsInMenuEnabled() ->
                R.layout.menu_toolbar_chats_list_layout
            else -> R.layout.menu_toolbar_new_sections_chats_list_layout
        }
    }

    override fun onCreate(state: Bundle?) {
        // Injection runs before super.onCreate, so the lateinit fields are set when the base
        // onCreate runs. Reading one earlier would throw UninitializedPropertyAccessException.
        DaggerChatListComponent.factory()
            .create(
                Injector.requireActivityComponent(requireActivity()),
                this,
                requireActivity() as AppCompatActivity
            )
            .inject(this)
        super.onCreate(state)
    }

    override fun onDestroyView() {
        // The presenter is detached while the view still exists, before the base class tears it
        // down.
        presenter.detach()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments become Bundle.EMPTY, so the presenter always receives a non-null
        // bundle.
        presenter.attach(view, arguments ?: Bundle.EMPTY)
        removeMenuButtonClickListener()
    }

    override fun getFragmentToolbar(): Toolbar {
        return chatListToolbar
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The container is not passed as the parent, so the root takes no layout params from it.
        return inflater.inflate(R.layout.fragment_new_chat_list, null)
    }
}
