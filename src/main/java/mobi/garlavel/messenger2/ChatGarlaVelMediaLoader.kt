/*
 * Loads content items by id one at a time, first from the local repository and otherwise over
 * REST, saving successful REST responses locally. Callers add ids through load, which starts one
 * queue-processing chain on the io scheduler if none is running. Results for every id go to one
 * shared subject, and each caller filters it for its own id. The isLoading flag and the pendingIds
 * queue are shared state, changed under synchronized(this) in load and in the restart step.
 */
package mobi.garlavel.messenger2

import android.annotation.SuppressLint
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.Queue
import javax.inject.Inject
import mobi.garlavel.data.orm.room.content.GarlaVelContentRepository
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.messenger2.utils.QueueObservable
import mobi.garlavel.rest.retrofit.GarlaVelRestRequestRx

@FragmentScope
class ChatGarlaVelMediaLoader @Inject constructor(
    private val garlaVelContentMessageRepository: GarlaVelContentRepository
) {

    private var isLoading = false

    /**
     * A concurrent queue, because load adds ids on the caller's thread while the processing chain
     * polls on an io thread; load skips an id that is already waiting.
     */
    private val pendingIds: Queue<String> = ConcurrentLinkedQueue<String>()

    private val onLoadedSubject: PublishSubject<ContentResult> = PublishSubject.create()
    /**
     * A PublishSubject does not replay, so a subscriber that attaches after a result was emitted
     * does not see that result.
     */
    private val onLoadedObservable: Observable<ContentResult> = onLoadedSubject


    private fun loadLocalContent(id: String): ContentResult? {
        return garlaVelContentMessageRepository.fetch(id)?.let { ContentResult(id, it) }
    }

    /**
     * Errors become ContentResult(id, null) instead of terminating, so one failed fetch does not
     * end the concatMap chain for the ids queued behind it.
     */
    private fun loadRemoteContent(id: String): Observable<ContentResult> {
        return GarlaVelRestRequestRx.Content.getContentRx(id)
            .toObservable()
            .take(1)
            .doOnNext { resp ->
                if (resp.status == 200) {
                    // Only status 200 is written to the repository; other statuses still emit a
                    // ContentResult carrying resp.data.
                    garlaVelContentMessageRepository.save(resp.data)
                }
            }
            .map { resp ->
                ContentResult(id, resp.data)
            }
            .onErrorResumeNext { _: Throwable -> Observable.just(ContentResult(id, null)) }
    }

    @SuppressLint("CheckResult")
    private fun startQueueProcessing() {
        isLoading = true
        // concatMap finishes each remote load before taking the next id.
        QueueObservable.pollQueue(pendingIds)
            .concatMap { id ->
                loadLocalContent(id)
                    ?.let { Observable.just(it) }
                    ?: loadRemoteContent(id)
            }
            .doFinally {
                // Runs on completion or error: under the same lock as load, it clears isLoading
                // and restarts if ids were added after polling stopped, because load starts
                // processing only while isLoading is false.
                synchronized(this) {
                    isLoading = false
                    if (pendingIds.isNotEmpty()) {
                        startQueueProcessing()
                    }
                }
            }
            .subscribeOn(Schedulers.io())
            .subscribe { onLoadedSubject.onNext(it) }
    }

    fun load(contentId: String): Observable<ContentResult> {
        synchronized(this) {
            if (!pendingIds.contains(contentId)) {
                pendingIds.add(contentId)
                if (!isLoading) {
                    startQueueProcessing()
                }
            }
        }
        // The filtered stream does not complete after its result, so it emits again whenever the
        // same id is loaded later.
        return onLoadedObservable.filter { it.contentId == contentId }
    }

}
