/*
 * Connects the invite list to the invites backend: on attach it loads invites into the adapter and
 * subscribes to the adapter's accept, reject and click streams. Accepting or rejecting calls the
 * manager on the io scheduler and then reports the chat through chatUpdatesProvider. The
 * provider's invitesObservable is what removes the row, and a list left empty closes the screen.
 * Every subscription is handed to addDisposable.
 */
package mobi.garlavel.messenger2.ui.invites

import android.os.Bundle
import android.view.View
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import mobi.garlavel.arch.view.commons.DefaultViewPresenter
import mobi.garlavel.main.menu.navigation.RootNavigationController
import mobi.garlavel.messenger2.ChatScreenNavigator
import mobi.garlavel.messenger2.ChatUpdatesProvider
import mobi.garlavel.messenger2.backend.safeResponseSubscribe
import mobi.garlavel.messenger2.criterion.OpenChatEnabledCriterion
import mobi.garlavel.messenger2.invites.ChatInvitesManager
import mobi.garlavel.util.kotlin.fastLazy

class ChatInvitesPresenter @Inject constructor(
    private val invitesManager: ChatInvitesManager,
    private val chatUpdatesProvider: ChatUpdatesProvider,
    private val chatScreenNavigator: ChatScreenNavigator,
    private val openChatEnabledCriterion: OpenChatEnabledCriterion,
    private val rootNavigationController: RootNavigationController
) : DefaultViewPresenter<ChatInvitesViewHolder>() {

    /**
     * Built once per presenter and reused on later attaches. Open chats are filtered out when the
     * open-chat criterion is off.
     */
    private val adapter by fastLazy {
        ChatInvitesAdapter(filterOpenChats = !openChatEnabledCriterion.isOpenChatEnabled)
    }

    override fun attach(view: View, savedInstanceState: Bundle) {
        super.attach(view, savedInstanceState)
        viewHolder.setAdapter(adapter)
        loadInvites()

        // switchMap drops the result of a pending accept when another accept arrives, so only the
        // latest tap's call reaches the subscriber.
        adapter.acceptObservable
            .switchMap { chatName ->
                invitesManager
                    .acceptInvite(chatName)
                    .subscribeOn(Schedulers.io())
                    .map { chatName }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { chatId ->
                chatUpdatesProvider.notifyInvitesUpdated(chatId)
                // Accepting both updates the list, through the provider, and opens the accepted
                // chat.
                chatScreenNavigator.openChatScreen(chatName = chatId)
            }
            .let(::addDisposable)

        adapter.rejectObservable
            .switchMap { chatName ->
                invitesManager
                    .rejectInvite(chatName)
                    .subscribeOn(Schedulers.io())
                    .map { chatName }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { chatId ->
                chatUpdatesProvider.notifyInvitesUpdated(chatId)
            }
            .let(::addDisposable)

        adapter.clickObservable
            .subscribe { chatId ->
                chatScreenNavigator.openChatScreen(chatName = chatId)
            }
            .let(::addDisposable)

        chatUpdatesProvider.invitesObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { chatId ->
                adapter.removeRequest(chatId)
                // The empty check runs only after a removal, so a screen that loads with no
                // invites stays open.
                if (adapter.isEmpty) {
                    rootNavigationController.removeScreensByKey(false, ChatInvitesFragment.TAG)
                }
            }
            .let(::addDisposable)
    }

    override fun createViewHolder(view: View): ChatInvitesViewHolder {
        return ChatInvitesViewHolder(view)
    }

    private fun loadInvites() {
        // Clearing first means an attach shows no stale rows while the new list loads. On success
        // the list is replaced by chatList.
        adapter.clear()
        invitesManager.loadInvites()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .safeResponseSubscribe({
                adapter.updateData(it.chatList)
            })
            .let(::addDisposable)
    }
}
