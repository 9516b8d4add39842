/*
 * Drives an open-chats gallery element. On attach it builds the view holder and an
 * OpenChatsAdapter from the chats in the arguments Bundle, and it sends adapter clicks to chat
 * opening. A click from a signed-in user opens the chat screen at once; otherwise the auth
 * activity is launched, and the chat opens only after an OK result for
 * REQUEST_CODE_OPEN_CHAT_AUTH. List view state, plus coordinator state when the vertical feed is
 * off, is restored on attach and saved on detach through FragmentViewStateHolder, so attach must
 * run before detach.
 */
package mobi.garlavel.gallery.items.elements.openchats

import android.app.Activity
import android.os.Bundle
import android.view.View
import co.`milavia`.bricks.rx.ActivityResult
import co.`milavia`.bricks.rx.RxActivityResultManager
import javax.inject.Inject
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper
import mobi.garlavel.arch.view.commons.BasePresenter
import mobi.garlavel.arch.view.state.fragment.FragmentViewStateHolder
import mobi.garlavel.di.scope.GalleryScope
import mobi.garlavel.gallery.vertical.VerticalFeedCriterion
import mobi.garlavel.messenger2.ChatScreenNavigator
import mobi.garlavel.messenger2.NewMessengerNavigator
import mobi.garlavel.messenger2.analytics.ChatAnalyticsManager
import mobi.garlavel.messenger2.models.Chat
import mobi.garlavel.messenger2.ui.common.models.ChatItem
import mobi.garlavel.messenger2.ui.openchats.OpenChatsAdapter
import mobi.garlavel.social.auth.AuthSessionManager

@GalleryScope
class ElementOpenChatsV2Presenter @Inject constructor(
    private val viewStateHolder: FragmentViewStateHolder,
    private val rxActivityResultManager: RxActivityResultManager,
    private val messengerNavigator: NewMessengerNavigator,
    private val chatScreenNavigator: ChatScreenNavigator,
    private val authSessionManager: AuthSessionManager,
    private val chatAnalyticsManager: ChatAnalyticsManager,
    private val appFeaturesHelper: GarlaVelAppFeaturesHelper,
    private val verticalFeedCriterion: VerticalFeedCriterion
) : BasePresenter() {
    companion object {
        /**
         * Bundle key under which callers must put a parcelable ArrayList of Chat; attach throws a
         * NullPointerException if the key is absent.
         */
        const val ARG_CHATS_LIST = "ElementOpenChatsV2Presenter.ARG_CHATS_LIST"

        /**
         * Used both to launch the auth activity and to pick its result out of the activity
         * results, so the two uses must keep the same value.
         */
        const val REQUEST_CODE_OPEN_CHAT_AUTH = 1219
    }

    private lateinit var viewHolder: OpenChatsViewHolder

    private lateinit var chats: ArrayList<Chat>
    private lateinit var adapter: OpenChatsAdapter

    override fun attach(view: View, args: Bundle) {
        super.attach(view, args)

        viewHolder = OpenChatsViewHolder(view, appFeaturesHelper, chatScreenNavigator, verticalFeedCriterion.isVerticalFeedEnabled)
        // The ArrayList constructor copies the parcelled list, so the presenter keeps its own
        // list.
        chats = ArrayList(args.getParcelableArrayList<Chat>(ARG_CHATS_LIST)!!)
        adapter = OpenChatsAdapter(view.context, appFeaturesHelper.newChats.maxMembers, false, verticalFeedCriterion.isVerticalFeedEnabled)
        adapter.updateData(chats.map { ChatItem(it) })
        viewHolder.bindAdapter(adapter)
        addDisposable(adapter.clicks.subscribe(::handleChatClick))

        restoreState()
    }

    override fun detach() {
        super.detach()

        // saveState reads viewHolder, so calling detach without an earlier attach throws on the
        // uninitialized lateinit.
        saveState()
    }

    private fun restoreState() {
        // Header state is only kept outside the vertical feed, and saveState checks the same
        // condition, so every saved tag has a matching restore.
        if (!verticalFeedCriterion.isVerticalFeedEnabled) {
            viewStateHolder.restoreState("ElementOpenChatsV2Presenter.HEADER_SAVE_STAGE_TAG", viewHolder.coordinator)
        }

        viewStateHolder.restoreState("ElementOpenChatsV2Presenter.LIST_SAVE_STATE_TAG", viewHolder.list)
    }

    private fun saveState() {
        if (!verticalFeedCriterion.isVerticalFeedEnabled) {
            viewStateHolder.saveState("ElementOpenChatsV2Presenter.HEADER_SAVE_STAGE_TAG", viewHolder.coordinator)
        }

        viewStateHolder.saveState("ElementOpenChatsV2Presenter.LIST_SAVE_STATE_TAG", viewHolder.list)
    }

    private fun openChat(chat: Chat) {
        chatAnalyticsManager.trackIEOpenChatsTapped()
        chatScreenNavigator.openChatScreen(null, chat.name, null, true)
    }

    private fun handleChatClick(chat: Chat) {
        if (authSessionManager.isUserLoggedIn) {
            openChat(chat)
        } else {
            // take(1) ends the wait after the first result carrying this code, and the filter
            // drops results that are not OK, so a cancelled sign-in completes without opening the
            // chat.
            val resultDataObservable = rxActivityResultManager.observeResult(REQUEST_CODE_OPEN_CHAT_AUTH)
                    .take(1)
                    .filter(::isResultOk)
            addDisposable(resultDataObservable
                    .doOnSubscribe { openAuthScreen() }
                    .subscribe { openChatAfterAuth(chat) })
        }
    }

    private fun isResultOk(data: ActivityResult.Data): Boolean {
        return data.resultCode == Activity.RESULT_OK
    }

    private fun openAuthScreen() {
        messengerNavigator.openAuthActivityForResult(REQUEST_CODE_OPEN_CHAT_AUTH, "open_chat")
    }

    private fun openChatAfterAuth(chat: Chat) {
        openChat(chat)
    }
}
