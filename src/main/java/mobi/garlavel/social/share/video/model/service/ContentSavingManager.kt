/*
 * Queues content save requests on the main thread and runs each through ContentCopier.saveContent,
 * forwarding progress, errors and completion to an optional observer. A request whose id is
 * already running or queued is ignored. When a save completes, fails or is cancelled,
 * onCurrentFinished clears current and polls the next request. An empty queue is reported through
 * onQueueEmpty.
 */
package mobi.garlavel.social.share.video.model.service

import android.net.Uri
import androidx.annotation.MainThread
import co.`milavia`.bricks.Assert
import co.`milavia`.bricks.utils.doOnCompleteWithSchedulers
import co.`milavia`.bricks.utils.safeDispose
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.ArrayDeque
import javax.inject.Inject
import mobi.garlavel.rest.content.GarlaVel
import mobi.garlavel.rest.retrofit.GarlaVelRestRequest
import mobi.garlavel.social.share.video.model.SavingCancellable
import mobi.garlavel.social.share.video.model.entities.ProgressData

class ContentSavingManager @Inject constructor(private val contentCopier: ContentCopier) : SavingCancellable {

    interface ContentSavingObserver {

        fun onComplete(contentId: String, contentType: String, contentPath: Uri)

        fun onError(contentId: String, error: Throwable)

        fun onProgress(progressData: ProgressData)

        fun onQueueEmpty()
    }

    var observer: ContentSavingObserver? = null

    /**
     * Holds the running request together with the disposable of its save stream, and is null when
     * nothing runs.
     */
    private var current: Pair<ContentInfo, Disposable>? = null
    private val pendingQueue: ArrayDeque<ContentInfo> = ArrayDeque()

    @MainThread
    fun save(
            contentId: String,
            contentSize: GarlaVel.ContentSize,
            contentType: String,
            contentLoadUrl: String,
            from: String,
            feedSource: String?
    ) {
        Assert.assertRunOnMainThread()

        // A duplicate id is dropped whether it is the running save or still pending.
        if (current?.first?.contentId == contentId) {
            return
        }
        if (pendingQueue.any { it.contentId == contentId }) {
            return
        }

        pendingQueue.offer(ContentInfo(contentId, contentSize, contentType, contentLoadUrl, from, feedSource))
        if (current == null) {
            startNext()
        }
    }

    @MainThread
    override fun cancelSave(contentId: String) {
        Assert.assertRunOnMainThread()

        current?.let {
            if (it.first.contentId == contentId) {
                // Disposing stops the stream's callbacks, so onCurrentFinished is called here to
                // advance the queue.
                it.second.safeDispose()
                onCurrentFinished()
            }
        }
        pendingQueue.removeAll { it.contentId == contentId }
    }

    @MainThread
    fun destroy() {
        Assert.assertRunOnMainThread()

        pendingQueue.clear()

        // This disposes without calling onCurrentFinished, so no further request starts, and
        // current keeps its pair.
        current?.second?.dispose()
    }

    private fun startNext() {
        val nextSave = pendingQueue.poll()
        if (nextSave == null) {
            observer?.onQueueEmpty()
            return
        }

        // Keeps the last path seen in onNext so that onComplete can report it. The !! requires at
        // least one progress item before completion.
        var contentPath: Uri? = null

        val disposable = contentCopier.saveContent(
                nextSave.contentId,
                nextSave.contentSize,
                nextSave.contentLoadUrl,
                nextSave.contentType
        ).doOnCompleteWithSchedulers(
                Schedulers.io(),
                AndroidSchedulers.mainThread()
        ) {
            // reportSaveStat waits on the request with blockingGet, and it is handed the io
            // scheduler here.
            reportSaveStat(nextSave)
        }.subscribe({
            observer?.onProgress(it)
            contentPath = it.contentPath
        }, {
            observer?.onError(nextSave.contentId, it)
            onCurrentFinished()
        }, {
            observer?.onComplete(nextSave.contentId, nextSave.contentType, contentPath!!)
            onCurrentFinished()
        })

        current = Pair(nextSave, disposable)
    }

    private fun onCurrentFinished() {
        current = null
        startNext()
    }

    private data class ContentInfo(
            val contentId: String,
            val contentSize: GarlaVel.ContentSize,
            val contentType: String,
            val contentLoadUrl: String,
            val from: String,
            val feedSource: String?
    )

    companion object {

        /**
         * Any failure of the stat request is swallowed, so reporting never changes the outcome of
         * the save.
         */
        private fun reportSaveStat(contentInfo: ContentInfo) {
            try {
                GarlaVelRestRequest.Content.contentStat(
                        contentInfo.contentId,
                        contentInfo.feedSource,
                        "save",
                        null,
                        contentInfo.from,
                        null
                ).blockingGet()
            } catch (ignored: Throwable) {

            }
        }
    }
}
