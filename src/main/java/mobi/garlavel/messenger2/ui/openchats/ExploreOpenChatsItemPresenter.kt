/*
 * Drives the explore block of open chats. On attach it builds the list adapter, loads one page of
 * open chats off the main thread and shows either the list or an empty view, hiding the spinner in
 * both cases. Taps on a chat and on create are gated by sign-in state: a signed-out user is sent
 * to the auth screen first, and the action resumes only if that screen returns RESULT_OK. Every
 * subscription is registered through addDisposable.
 */
package mobi.garlavel.messenger2.ui.openchats

import android.app.Activity
import android.os.Bundle
import android.view.View

import co.`milavia`.bricks.rx.ActivityResult
import co.`milavia`.bricks.rx.RxActivityResultManager

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper
import mobi.garlavel.arch.view.commons.DefaultViewPresenter
import mobi.garlavel.gallery.vertical.VerticalFeedCriterion
import mobi.garlavel.main.menu.navigation.RootNavigationController
import mobi.garlavel.messenger2.ChatScreenNavigator
import mobi.garlavel.messenger2.NewMessengerNavigator
import mobi.garlavel.messenger2.SearchOpenChatsRepository
import mobi.garlavel.messenger2.models.Chat
import mobi.garlavel.messenger2.ui.common.models.ChatItem
import mobi.garlavel.messenger2.ui.createchat.group.creategroup.CreateGroupChatFragment
import mobi.garlavel.rest.content.PagingList
import mobi.garlavel.social.auth.AuthSessionManager

class ExploreOpenChatsItemPresenter @Inject constructor(
    private val openChatsSearchRepository: SearchOpenChatsRepository,
    private val authSessionManager: AuthSessionManager,
    private val rxActivityResultManager: RxActivityResultManager,
    private val messengerNavigator: NewMessengerNavigator,
    private val chatScreenNavigator: ChatScreenNavigator,
    private val rootNavigationController: RootNavigationController,
    private val appFeaturesHelper: GarlaVelAppFeaturesHelper,
    private val verticalFeedCriterion: VerticalFeedCriterion
) : DefaultViewPresenter<ExploreOpenChatsViewHolder>() {

    /**
     * The adapter is created anew in each attach, and onChatsLoaded and the click subscription
     * read it, so nothing may touch it before attach has run.
     */
    private lateinit var adapter: OpenChatsAdapter

    override fun createViewHolder(view: View) =
        ExploreOpenChatsViewHolder(view)

    override fun attach(view: View, args: Bundle) {
        super.attach(view, args)
        val context = view.context
        adapter = OpenChatsAdapter(
            context,
            appFeaturesHelper.newChats.maxMembers,
            true,
            verticalFeedCriterion.isVerticalFeedEnabled
        )
        viewHolder.showLoading(true)
        viewHolder.setAdapter(adapter)

        // doFinally sits after observeOn but before map and subscribe, so the spinner is hidden on
        // the main thread once the chats or the error have been handled.
        addDisposable(
            openChatsSearchRepository.getOpenChats()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(::onChatsLoadFinished)
                .map(::extractChats)
                .subscribe(
                    ::onChatsLoaded,
                    ::onChatsLoadError
                )
        )

        addDisposable(adapter.clicks.subscribe(::onChatClick))
        addDisposable(viewHolder.seeAllClicks().subscribe(::onSeeAllClick))
        addDisposable(viewHolder.createOpenChatClicks().subscribe(::onCreateChatClick))

        // This listens for the create-chat sign-in result for as long as the presenter stays
        // attached; a cancelled or failed sign-in is dropped by isResultOk and opens nothing.
        addDisposable(
            rxActivityResultManager
                .observeResult(REQUEST_CODE_CREATE_OPEN_CHAT_AUTH)
                .filter(::isResultOk)
                .subscribe(::onCreateChatResult)
        )
    }

    private fun onCreateChatClick(unit: Unit) {
        if (authSessionManager.isUserLoggedIn) {
            openCreateGroupChat()
        } else {
            messengerNavigator.openAuthActivityForResult(
                REQUEST_CODE_CREATE_OPEN_CHAT_AUTH,
                "create_chat"
            )
        }
    }

    private fun onCreateChatResult(data: ActivityResult.Data) {
        openCreateGroupChat()
    }

    private fun openCreateGroupChat() {
        rootNavigationController.navigateTo(
            "CreateGroupChatFragment",
            CreateGroupChatFragment.createArguments(true, true)
        )
    }

    private fun onChatsLoadFinished() {
        viewHolder.showLoading(false)
    }

    private fun onChatsLoadError(e: Throwable) {
        viewHolder.showEmptyView()
    }

    /**
     * An empty page and a load error both end in the empty view; updateData is skipped, so the
     * adapter keeps the items it already has, which is none right after attach.
     */
    private fun onChatsLoaded(list: List<Chat>) {
        if (list.isEmpty()) {
            viewHolder.showEmptyView()
        } else {
            viewHolder.hideEmptyView()
            adapter.updateData(list.map { ChatItem(it) })
        }
    }


    private fun isResultOk(result: ActivityResult.Data) =
        result.resultCode == Activity.RESULT_OK

    private fun extractChats(page: PagingList<Chat>): List<Chat> =
        page.items

    /**
     * A signed-out tap subscribes a one-shot listener for the auth result, and doOnSubscribe
     * launches the auth screen only once that listener is in place. Because take(1) comes before
     * filter, a non-OK first result ends the listener without opening the chat. Each such tap adds
     * another listener.
     */
    private fun onChatClick(chat: Chat) {
        if (authSessionManager.isUserLoggedIn) {
            openChat(chat)
        } else {
            addDisposable(
                rxActivityResultManager
                    .observeResult(REQUEST_CODE_OPEN_CHAT_AUTH)
                    .take(1)
                    .filter(::isAuthResultOk)
                    .doOnSubscribe(::openAuthForChat)
                    .subscribe { onAuthResultGoToChat(chat, it) }
            )
        }
    }

    private fun isAuthResultOk(result: ActivityResult.Data) =
        result.resultCode == Activity.RESULT_OK

    private fun openAuthForChat(disposable: Disposable) {
        messengerNavigator.openAuthActivityForResult(
            REQUEST_CODE_OPEN_CHAT_AUTH,
            "open_chat"
        )
    }

    private fun onAuthResultGoToChat(chat: Chat, data: ActivityResult.Data) {
        openChat(chat)
    }

    /**
     * Only the chat's name comes from the chat; the remaining arguments are fixed at null, null
     * and true.
     */
    private fun openChat(chat: Chat) {
        chatScreenNavigator.openChatScreen(
            null, chat.name, null, true
        )
    }

    private fun onSeeAllClick(unit: Unit) {
        rootNavigationController.navigateTo("OpenChatsFragment", Bundle.EMPTY)
    }

    /**
     * The two request codes differ, so a create-chat sign-in and an open-chat sign-in, each
     * matched by observeResult, never resume each other's action.
     */
    companion object {
        const val REQUEST_CODE_CREATE_OPEN_CHAT_AUTH = 1742
        const val REQUEST_CODE_OPEN_CHAT_AUTH = 1743
    }

}
