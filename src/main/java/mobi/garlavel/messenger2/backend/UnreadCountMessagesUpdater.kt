package mobi.garlavel.messenger2.backend

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.messenger2.NewChatCriterion
import mobi.garlavel.messenger2.utils.chatLog
import mobi.garlavel.rest.retrofit.GarlaVelRestRequestRx

/**
 * The number the chat badges show: the unread messages of the current user, plus the pending chat
 * invites when asked for. It starts at 0 and keeps its value while a reload fails.
 */
@Singleton
class UnreadCountMessagesUpdater @Inject constructor(
    private val newChatCriterion: NewChatCriterion
) {

    private val countSubject = BehaviorSubject.createDefault(0)
    private var updateDisposable: Disposable? = null

    val countObservable: Observable<Int> = countSubject.distinctUntilChanged()

    /**
     * Reloads the count from the backend; [addInvites] adds the invites waiting for an answer.
     */
    @Synchronized
    fun update(addInvites: Boolean) {
        if (!newChatCriterion.isNewChatsEnabled) {
            return
        }
        val unreads = GarlaVelRestRequestRx.NewChats.chatUnreads
            .map { it.data?.unreadsCount ?: 0 }
        val invites = if (addInvites) {
            GarlaVelRestRequestRx.NewChats.chatInvites.map { it.data?.chats?.size ?: 0 }
        } else {
            Observable.just(0)
        }
        updateDisposable?.dispose()
        updateDisposable = Observable.zip(unreads, invites) { unreadsCount, invitesCount -> unreadsCount + invitesCount }
            .subscribeOn(Schedulers.io())
            .subscribe(
                { countSubject.onNext(it) },
                { chatLog(it) }
            )
    }

    /**
     * Drops the count, e.g. on log-out.
     */
    @Synchronized
    fun clear() {
        updateDisposable?.dispose()
        updateDisposable = null
        countSubject.onNext(0)
    }
}
