package mobi.garlavel.messenger2

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.messenger2.models.Chat

/**
 * Tells the chat screens about changes one of them made: a chat changed (muted, renamed …), a chat
 * was left or deleted (by its name), an invite was accepted or rejected (by the chat's name).
 */
@Singleton
class ChatUpdatesProvider @Inject constructor() {

    private val chatUpdateSubject = PublishSubject.create<Chat>()
    private val chatRemoveSubject = PublishSubject.create<String>()
    private val invitesSubject = PublishSubject.create<String>()

    val chatUpdateObservable: Observable<Chat> = chatUpdateSubject

    val chatRemoveObservable: Observable<String> = chatRemoveSubject

    val invitesObservable: Observable<String> = invitesSubject

    fun notifyChatUpdated(chat: Chat) {
        chatUpdateSubject.onNext(chat)
    }

    fun notifyChatDeleted(chatName: String) {
        chatRemoveSubject.onNext(chatName)
    }

    fun notifyInvitesUpdated(chatName: String) {
        invitesSubject.onNext(chatName)
    }
}
