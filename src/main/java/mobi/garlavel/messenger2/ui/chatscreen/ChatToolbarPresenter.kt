/*
 * Drives the chat screen's toolbar: it binds a chat's title, round avatar and subtitle, and turns
 * taps on the avatar, title and back button into navigation. After attach subscribes to the view
 * holder's click streams, callers bind data through bindChat, bindFromPush or bindMembersCount.
 * The last chat bound is kept in currentChat and read when a tap opens the settings screen, and
 * each avatar or title tap is also published on navigationClicks.
 */
package mobi.garlavel.messenger2.ui.chatscreen

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import co.`milavia`.bricks.extras.utils.ViewUtils
import co.`milavia`.bricks.utils.bundle.BundleBuilder
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.arch.view.commons.DefaultViewPresenter
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.common.holder.DefaultDisposableViewHolder
import mobi.garlavel.common.holder.DisposableViewHolder
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.main.menu.navigation.RootNavigationController
import mobi.garlavel.messenger2.backend.ChatType
import mobi.garlavel.messenger2.models.Chat
import mobi.garlavel.messenger2.models.isOnline
import mobi.garlavel.messenger2.utils.ChatUtils
import mobi.garlavel.util.GarlaVelUtils

@FragmentScope
class ChatToolbarPresenter @Inject constructor(
    private val fragment: Fragment,
    private val rootNavigationController: RootNavigationController
) : DefaultViewPresenter<ChatToolbarPresenter.ChatToolbarViewHolder>() {

    /**
     * Emits once per avatar or title tap; callers only see it as the read-only navigationClicks
     * stream.
     */
    private val navigationClicksSubject = PublishSubject.create<Unit>()
    val navigationClicks: Observable<Unit> = navigationClicksSubject

    /**
     * Set by bindChat or bindMembersCount; a tap that opens settings before either has run throws
     * UninitializedPropertyAccessException, and bindFromPush leaves it unset.
     */
    private lateinit var currentChat: Chat

    /**
     * Last member count shown; starting at -1 means the first non-forced call with any count of
     * zero or more binds.
     */
    private var lastMembersCount = -1

    override fun createViewHolder(view: View): ChatToolbarViewHolder {
        return ChatToolbarViewHolder(view)
    }

    override fun attach(view: View, args: Bundle) {
        super.attach(view, args)

        addDisposable(viewHolder.avatarClicks().subscribe(::onAvatarClicked))
        addDisposable(viewHolder.titleClicks().subscribe(::onTitleClicked))
        addDisposable(viewHolder.backClicks().subscribe(::onBackClicked))
    }

    private fun onAvatarClicked(any: Unit) {
        openChatSettings()
        navigationClicksSubject.onNext(Unit)
    }

    private fun onTitleClicked(any: Unit) {
        navigationClicksSubject.onNext(Unit)
        openChatSettings()
    }

    private fun updateSubtitle() {
        // OPEN and GROUP chats show the member count, forced so it redraws even if unchanged;
        // DIRECT chats show online status or last-seen time; any other type leaves the subtitle as
        // it was.
        when (currentChat.type) {
            ChatType.OPEN.type -> {
                bindMembersCount(currentChat, currentChat.totalMembersCount, true)
            }
            ChatType.DIRECT.type -> {
                if (currentChat.user.isOnline()) {
                    viewHolder.bindSubTitle(viewHolder.context.resources.getString(R.string.messenger_user_online_status))
                } else {
                    viewHolder.bindSubTitle(
                        GarlaVelUtils.messengerToolbarDateString(currentChat.user?.lastSeen ?: 0, viewHolder.context)
                    )
                }
            }
            ChatType.GROUP.type -> {
                bindMembersCount(currentChat, currentChat.totalMembersCount, true)
            }
        }
    }

    private fun openChatSettings() {
        // Packs the current chat under PARAM_CHAT for the settings screen.
        val bundle = BundleBuilder()
            .set("PARAM_CHAT", currentChat)
            .bundle
        rootNavigationController.addScreen("ChatSettingsFragment", bundle, true)

    }

    private fun onBackClicked(any: Unit) {
        // With no attached activity the tap does nothing.
        fragment.activity?.onBackPressed()
    }

    fun bindChat(chat: Chat, showSubtitle: Boolean) {
        currentChat = chat

        viewHolder.bindTitle(currentChat.title)
        viewHolder.bindAvatar(currentChat.cover, currentChat.type)

        // A hidden subtitle keeps its layout space and becomes visible again on the next
        // bindSubTitle call.
        if (showSubtitle) {
            updateSubtitle()
        } else {
            viewHolder.hideSubtitle()
        }
    }

    /**
     * Fills the toolbar from a push before a Chat is loaded: the given title, the
     * offline-connection text as subtitle and the fixed group placeholder avatar, without touching
     * currentChat.
     */
    fun bindFromPush(chatTitle: String) {
        viewHolder.bindTitle(chatTitle)
        viewHolder.bindSubTitle(viewHolder.context.resources.getString(R.string.messenger_connection_toast_offline))
        viewHolder.bindAvatarPlaceholder()
    }

    /**
     * Rebinds only when the count differs from the last one shown or force is set; for example,
     * after 5 is shown another 5 is skipped, while 6 is bound and stored. A skipped call also
     * leaves currentChat unchanged.
     */
    fun bindMembersCount(chat: Chat, count: Int, force: Boolean = false) {
        if (count != lastMembersCount || force) {
            currentChat = chat
            lastMembersCount = count
            viewHolder.bindSubTitle(String.format(viewHolder.view.context.getString(R.string.messenger_chat_members_count), count))
        }

    }

    class ChatToolbarViewHolder(view: View) : DisposableViewHolder {

        /**
         * Delegates view ownership and disposal to DefaultDisposableViewHolder; view is read
         * through it.
         */
        private val disposableHolder = DefaultDisposableViewHolder(view)

        override fun dispose() {
            disposableHolder.dispose()
        }

        override val view: View get() = disposableHolder.view

        private val avatarView: ImageView by bindView(R.id.ivChatAvatar)
        private val titleView: TextView by bindView(R.id.tvChatName)
        private val subtitleView: TextView by bindView(R.id.tvChatStatus)
        private val backButtonView: ImageView by bindView(R.id.ivBack)

        val context: Context
            get() = view.context

        fun avatarClicks(): Observable<Unit> {
            return avatarView.clicks()
        }

        fun titleClicks(): Observable<Unit> {
            return titleView.clicks()
        }

        fun backClicks(): Observable<Unit> {
            return backButtonView.clicks()
        }

        /**
         * Loads the cover with a circle crop; if the load fails, the placeholder for the chat's
         * type is shown instead.
         */
        fun bindAvatar(url: String?, chatType: Int) {
            Glide.with(avatarView.context)
                .asDrawable()
                .load(url)
                .error(
                    avatarView.resources.getDrawable(
                        ChatUtils.provideChatPlaceholder(ChatType.toChatType(chatType))
                    )
                ).apply(RequestOptions.circleCropTransform())
                .into(avatarView)
        }

        fun bindAvatarPlaceholder() {
            avatarView.setImageResource(R.drawable.group_avatar)
        }

        fun bindTitle(title: String) {
            titleView.text = title
        }

        fun bindSubTitle(subtitle: String) {
            ViewUtils.setViewsVisibility(View.VISIBLE, subtitleView)
            subtitleView.text = subtitle
        }

        fun hideSubtitle() {
            ViewUtils.setViewsVisibility(View.INVISIBLE, subtitleView)
        }
    }
}
