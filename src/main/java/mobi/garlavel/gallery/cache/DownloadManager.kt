/*
 * Schedules media downloads through one shared queue in which each task carries a weight, and lets
 * queued tasks start only while the summed weight of running tasks stays within a limit set from
 * the observed connection quality. fetch and prefetch enqueue an entry and build a shared Rx
 * pipeline that first waits on a per-tag gate subject, then prepares the cache file, then runs the
 * loader's download. Subscribing to a task, and each task's finish, polls the queue under the lock
 * and opens the first gate that fits. The finish also drops the tag from the queue and from all
 * three maps.
 */
package mobi.garlavel.gallery.cache

import android.util.ArrayMap
import androidx.annotation.CheckResult
import androidx.lifecycle.Observer
import co.`milavia`.bricks.Assert
import co.`milavia`.bricks.SoftAssert
import co.`milavia`.bricks.utils.safeDispose
import dagger.Lazy
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.observers.DisposableObserver
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.cache.MediaCacheEntry
import mobi.garlavel.cache.MediaCacheException
import mobi.garlavel.cache.MediaCacheManager
import mobi.garlavel.common.mobi.garlavel.cache.params.AppCacheConfig
import mobi.garlavel.util.cache.getCacheFileName
import mobi.garlavel.util.rx.GarlaVelSchedulers
import timber.log.Timber

@Singleton
class DownloadManager @Inject constructor(
        private val mediaCacheManager: MediaCacheManager,
        private val downloadMediaTaskCreator: DownloadMediaTaskCreator,
        contentDownloadConnectionObservable: ContentDownloadConnectionObservable,
        private val appCacheConfigLazy: Lazy<AppCacheConfig>
) : IDownloadManager {

    /**
     * Guards the queue and all three maps, which are only touched inside synchronized(lock).
     * Completing an opened gate happens after the lock is released.
     */
    private val lock = Any()
    /**
     * An entry stays here from enqueue until its task terminates, including while it runs.
     * pollNextReadySubject scans it front to back.
     */
    private val downloadQueue = mutableListOf<DownloadQueueInfo>()
    /**
     * Gates of tasks still waiting to start. An entry is removed as soon as its gate is chosen, so
     * being present here means the task has not started.
     */
    private val activeSubjects = ArrayMap<String, Subject<DownloadResource<*>>>()
    private val activeLoadings = ArrayMap<String, Observable<DownloadResource<*>>>()
    /**
     * Weights of tasks whose gate has been opened. Their sum is the load checked against
     * maxActiveWeight.
     */
    private val activeConnectionWeights = ArrayMap<String, Int>()

    /**
     * Changing the limit does not stop running tasks; it only affects later polls.
     */
    private val connectionQualityObserver: Observer<ConnectionQuality> = Observer { connectionQuality ->
        maxActiveWeight = when (connectionQuality) {
            ConnectionQuality.NORMAL -> maxWeight
            ConnectionQuality.POOR -> poorConnectionWeight
            else -> MAX_POOR_TRAFFIC_WEIGHT
        }
    }

    /**
     * This is declared before the init block, so the default is set before the observer is
     * registered and can replace it.
     */
    private var maxActiveWeight = MAX_POOR_TRAFFIC_WEIGHT

    init {
        contentDownloadConnectionObservable.connectionQuality.observeForever(connectionQualityObserver)
    }

    override fun fetch(tag: String, params: DownloadParams<*>): Observable<DownloadResource<*>> {
        val queueInfo = DownloadQueueInfo(tag, DownloadType.FETCH, weightFor(params.downloadInfo.isVideo))
        return synchronized(lock) { startDownload(queueInfo, params) }
    }

    override fun prefetch(tag: String, params: DownloadParams<*>): Observable<DownloadResource<*>> {
        val queueInfo = DownloadQueueInfo(tag, DownloadType.PREFETCH, weightFor(params.downloadInfo.isVideo))
        return synchronized(lock) { startDownload(queueInfo, params) }
    }

    override fun getActiveLoading(tag: String): Observable<DownloadResource<*>>? = synchronized(lock) { activeLoadings[tag] }

    private fun startDownload(downloadQueueInfo: DownloadQueueInfo, params: DownloadParams<*>): Observable<DownloadResource<*>> {
        val tag = downloadQueueInfo.tag
        // A second call for a tag whose task is still registered throws IllegalArgumentException.
        // getActiveLoading returns the existing task instead.
        require(tag !in activeLoadings) { "Tag=$tag is already loading" }

        Timber.tag(TAG_CONTENT_LOAD).d("add to downloads ${downloadQueueInfo.tag}")
        if (downloadQueue.any { it.tag == tag }) {
            return activeLoadings[tag] ?: run {
                Assert.fail("No active task for existing download")
                Observable.empty()
            }
        }

        if (params.isFetch) {
            // Fetch tasks go right after the last queued fetch task, ahead of all prefetch tasks
            val lastFetchTaskIndex = downloadQueue.indexOfLast { it.type == DownloadType.FETCH }
            // indexOfLast gives -1 when no fetch is queued, so the entry goes to index 0. With a
            // queue of [FETCH, FETCH, PREFETCH] it lands at index 2, ahead of the prefetch.
            downloadQueue.add(lastFetchTaskIndex + 1, downloadQueueInfo)
        } else {
            downloadQueue.add(downloadQueueInfo)
        }

        val cacheFileName = getCacheFileName(params.downloadInfo.contentId, params.downloadInfo.contentUrl)
        val mediaCache = mediaCacheManager.getOrCreateMediaCache(cacheFileName, params.downloadInfo.streamingUrl)
        val mediaLogger = CrashlyticsMediaLogger(params.downloadInfo.contentId, downloadQueueInfo.tag)

        // This subject is the gate. It never emits, and concat holds back cache preparation and
        // the download until pollNextReadySubject hands the gate out and it is completed.
        val startLoading = BehaviorSubject.create<DownloadResource<*>>()

        val handler = InnerLoadHandler(downloadQueueInfo, mediaCache, mediaLogger)

        activeSubjects[downloadQueueInfo.tag] = startLoading

        // The cache-state checks inside prepareCache run now, under the lock, when the task is
        // built, not when the gate opens.
        val newTask = mediaCache.prepareCache(params)
        // doFinally sits upstream of doOnEach, so the handler sees the terminal event before it is
        // disposed.
        val download = downloadMediaTaskCreator
            .load(mediaCache, params)
            .doFinally { handler.safeDispose() }
            .doOnEach(handler)
            .doOnSubscribe(handler::onSubscribe)

        // The gate emits nothing, so time spent queued also counts toward the one-minute timeout.
        // On timeout the chain switches to a single cancel result whose flag is true for non-fetch
        // params.
        val task = Observable.concat(
                startLoading.observeOn(GarlaVelSchedulers.contentIO),
                newTask.toObservable<DownloadResource<*>>(),
                download
        )
            .timeout(1, TimeUnit.MINUTES, Observable.fromCallable { DownloadResource.cancel(!params.isFetch) })
            .subscribeOn(GarlaVelSchedulers.contentIO)
            .startWith(DownloadResource.loading())
            .doOnSubscribe {
                // Subscribing may open this task's own gate or an earlier queued one, whichever is
                // first to fit the weight limit.
                val someLoading = synchronized(lock) { pollNextReadySubject() }
                someLoading?.onComplete()
            }
            .doFinally {
                // This runs on completion, on error, or when the last subscriber leaves. Removing
                // the tag first frees its weight, so the poll can start the next entry.
                val someLoading = synchronized(lock) {
                    removeFromQueue(downloadQueueInfo.tag)
                    pollNextReadySubject()
                }
                someLoading?.onComplete()
            }
            .replay(1)
            .refCount(1)

        // Stored so getActiveLoading hands out this same observable. replay(1).refCount(1) shares
        // one upstream run among all subscribers and replays the latest result to late ones. When
        // the subscriber count drops to zero it disposes the run, which triggers doFinally.
        activeLoadings[downloadQueueInfo.tag] = task

        return task
    }

    /**
     * Video counts as complete once the file exists; an image also needs the partial-download flag
     * to be clear.
     */
    private fun MediaCacheEntry.isCacheComplete(params: DownloadParams<*>): Boolean {
        return if (params.downloadInfo.isVideo) {
            cacheFile.exists()
        } else {
            cacheFile.exists() && !isCachePartiallyDownloaded
        }
    }

    /**
     * For video, a downloaded size larger than the final size marks the file as broken; for
     * images, any partial file is reset.
     */
    private fun MediaCacheEntry.needsCacheRepair(params: DownloadParams<*>): Boolean {
        return if (params.downloadInfo.isVideo) {
            downloadedSize > finalSize
        } else {
            isCachePartiallyDownloaded
        }
    }

    /**
     * Streaming sources skip file preparation. Otherwise a complete file only gets
     * restoreFinalSize, while a broken one is reset and any other is created, each followed by
     * restoreFinalSize.
     */
    private fun MediaCacheEntry.prepareCache(params: DownloadParams<*>): Completable {
        if (hasStreamingUrl()) return Completable.complete()

        val checkFileSize = restoreFinalSize()

        if (isCacheComplete(params)) return checkFileSize

        return when {
            needsCacheRepair(params) -> {
                if (params.downloadInfo.isVideo) {
                    SoftAssert.fail("Media cache file is invalid")
                }
                resetCache()
            }
            else -> createCacheFile()
        }.concatWith(checkFileSize)
    }

    private fun removeFromQueue(tag: String) {
        downloadQueue.removeAll { it.tag == tag }
        activeSubjects -= tag
        activeLoadings -= tag
        activeConnectionWeights -= tag
        Timber.tag(TAG_CONTENT_LOAD).d("$tag is removing from list")
    }

    @CheckResult
    private fun pollNextReadySubject(): Subject<*>? {
        // Finds the first queued entry whose gate is still waiting and whose weight fits. With a
        // limit of 20 and running weights 10 and 5, a waiting entry of weight 10 is skipped (25 >
        // 20), and a later one of weight 5 is picked. Running entries are skipped because their
        // gates are no longer in activeSubjects.
        val info = downloadQueue.firstOrNull { queueInfo ->
            val totalWeight = activeConnectionWeights.values.sum()
            queueInfo.tag in activeSubjects && totalWeight + queueInfo.weight <= maxActiveWeight
        }
        if (info != null) {
            // The caller must complete the returned subject after leaving the lock. Recording the
            // weight here, under the lock, makes the next poll see the added load.
            val subject = activeSubjects.remove(info.tag)
            if (subject != null) {
                Assert.assertNull(
                        "Weight already exist",
                        activeConnectionWeights.put(info.tag, info.weight)
                )
                Timber.tag(TAG_CONTENT_LOAD).d("increaseTotalWeight: weight is ${info.weight}, tag - ${info.tag}.")
            }
            return subject
        }
        return null
    }

    private fun weightFor(isVideo: Boolean): Int {
        return if (isVideo) videoWeight else imageWeight
    }

    private val poorConnectionWeight
        get() = appCacheConfigLazy.get().maxPoorConnectionWeight

    private val maxWeight
        get() = appCacheConfigLazy.get().maxWeight

    private val imageWeight
        get() = appCacheConfigLazy.get().imageWeight

    private val videoWeight
        get() = appCacheConfigLazy.get().videoWeight

    private data class DownloadQueueInfo(val tag: String, val type: DownloadType, val weight: Int)

    private enum class DownloadType {
        FETCH,
        PREFETCH
    }

    /**
     * Observes download events for logging and cache reset. It is disposed in doFinally, after
     * which onNext and onError ignore events.
     */
    private inner class InnerLoadHandler constructor(
            private val downloadQueueInfo: DownloadQueueInfo,
            private val mediaCache: MediaCacheEntry,
            private val crashlyticsMediaLogger: CrashlyticsMediaLogger
    ) : DisposableObserver<DownloadResource<*>>() {

        override fun onStart() {
            Timber.tag(TAG_CONTENT_LOAD).d("onSubscribe - ${downloadQueueInfo.tag}")
        }

        override fun onNext(t: DownloadResource<*>) {
            Timber.tag(TAG_CONTENT_LOAD).d("onNext, status ${t.status} - ${downloadQueueInfo.tag}")

            if (isDisposed) return

            when (t.status) {
                DownloadStatus.SOURCE_KNOWN -> {
                    crashlyticsMediaLogger.onEvent(t.extra)
                }
                DownloadStatus.ERROR -> {
                    if (t.error is MediaCacheException) {
                        // A cache error resets the file in a separate fire-and-forget subscription
                        // on diskIO. The download stream itself is left unchanged.
                        mediaCache.resetCache()
                                .subscribeOn(GarlaVelSchedulers.diskIO)
                                .subscribe()
                    }
                    crashlyticsMediaLogger.onError(t.error)
                }
                else -> Unit
            }
        }

        override fun onComplete() {
            Timber.tag(TAG_CONTENT_LOAD).d("onComplete - ${downloadQueueInfo.tag}")
        }

        override fun onError(t: Throwable) {
            Timber.tag(TAG_CONTENT_LOAD).d("onError, error ${t.message} - ${downloadQueueInfo.tag}")

            if (isDisposed) return

            crashlyticsMediaLogger.onError(t)
        }
    }

    companion object {
        private const val TAG_CONTENT_LOAD = "ContentLoad"
        /**
         * Limit used before any connection quality arrives and for any quality other than NORMAL
         * and POOR.
         */
        private const val MAX_POOR_TRAFFIC_WEIGHT = 20
    }
}
