package mobi.garlavel.messenger2.di

import androidx.lifecycle.ViewModel

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import java.io.File
import java.util.Collections
import java.util.concurrent.TimeUnit

import mobi.garlavel.messenger2.analytics.ChatAnalyticsManager
import mobi.garlavel.messenger2.backend.ChatBackendFacade
import mobi.garlavel.messenger2.media.UploadState
import mobi.garlavel.messenger2.ui.chatscreen.ChatMessagesRepository
import mobi.garlavel.rest.retrofit.GarlaVelRestRequestRx

/**
 * The uploads of files to chats, kept for the activity, so an upload goes on while the user leaves
 * the chat screen and comes back. An upload is keyed by the message's id; its states go to the one
 * who started it and to [activeUploadsObservable]. A failed upload marks its stored message as
 * failed (status 2) when no chat screen of that chat is open to do it.
 */
class UploadFileToChatViewModel(
    private val repository: ChatMessagesRepository,
    private val analyticsManager: ChatAnalyticsManager,
    private val backendFacade: ChatBackendFacade
) : ViewModel() {

    private val uploads = LinkedHashMap<String, UploadState>()
    private val activeChats: MutableSet<String> = Collections.synchronizedSet(HashSet<String>())
    private val statesSubject = PublishSubject.create<UploadState>()
    private val disposables = CompositeDisposable()

    val activeUploadsObservable: Observable<UploadState> = statesSubject

    /**
     * The ids of the messages whose files are being uploaded now.
     */
    val activeUploads: Set<String>
        get() = synchronized(uploads) { HashSet(uploads.keys) }

    fun addActiveChat(chatName: String) {
        activeChats.add(chatName)
    }

    fun removeActiveChat(chatName: String) {
        activeChats.remove(chatName)
    }

    /**
     * Uploads [file] as the content of the file message [messageId] and follows the server's task
     * until the file is processed. The states come on the returned stream, which ends with the
     * last one (0 done or 2 failed).
     */
    fun upload(
        messageId: String,
        chatName: String,
        chatType: Int,
        file: File,
        mime: String,
        startTimeMillis: Long
    ): Observable<UploadState> {
        val type = when {
            mime.startsWith("video") -> "video_clip"
            mime == "image/gif" -> "gif"
            else -> "pic"
        }
        val result = PublishSubject.create<UploadState>()
        publish(UploadState(messageId, chatName, 3))
        GarlaVelRestRequestRx.NewChats.uploadContentInChat(type, mime, file, messageId)
            .subscribeOn(Schedulers.io())
            .concatMap { response -> awaitTask(response.data?.id) }
            .subscribe({ state ->
                val uploadState = if (state == NO_ERROR) {
                    UploadState(messageId, chatName, 0)
                } else {
                    UploadState(messageId, chatName, 2, state)
                }
                if (uploadState.status == 0) {
                    analyticsManager.trackChatMessageSendTime(chatName, chatType, type, System.currentTimeMillis() - startTimeMillis)
                }
                finish(uploadState, result)
            }, { error ->
                finish(UploadState(messageId, chatName, 2, error.message), result)
            })
            .let { disposables.add(it) }
        return result
    }

    /**
     * Asks for the task until it leaves "pending"; emits an empty string when it succeeded,
     * otherwise why it failed.
     */
    private fun awaitTask(taskId: String?): Observable<String> {
        if (taskId == null) {
            return Observable.just(NO_ERROR)
        }
        return GarlaVelRestRequestRx.Content.getUploadStatusRx(taskId)
            .concatMap { response ->
                val task = response.data
                when (task?.state) {
                    "pending" -> Observable.timer(task.retry_after.coerceAtLeast(1).toLong(), TimeUnit.SECONDS)
                        .concatMap { awaitTask(taskId) }
                    "success", null -> Observable.just(NO_ERROR)
                    else -> Observable.just(task.error_description ?: task.error ?: task.state)
                }
            }
    }

    private fun finish(state: UploadState, result: PublishSubject<UploadState>) {
        if (state.status == 2 && state.chatName !in activeChats) {
            repository.updateMessageStatus(state.messageId, 2)
                .subscribeOn(Schedulers.io())
                .onErrorComplete()
                .subscribe()
        }
        publish(state)
        result.onNext(state)
        result.onComplete()
    }

    private fun publish(state: UploadState) {
        synchronized(uploads) {
            if (state.status == 3) uploads[state.messageId] = state else uploads.remove(state.messageId)
            statesSubject.onNext(state)
        }
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    private companion object {
        const val NO_ERROR = ""
    }
}
