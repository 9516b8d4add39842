/*
 * Downloads content into the media cache and copies the finished cache file into an image or video
 * file, reporting progress along the way. saveContent joins two streams. One watches the cache
 * entry's downloaded size and writes it into a shared ContentSavingProgressData. The other runs
 * the fetcher and, on PROCESS_SUCCESS, copies the cache file on the disk scheduler and media-scans
 * it. combineLatest pairs them, so each size update or fetch result yields a snapshot that carries
 * the latest path.
 */
package mobi.garlavel.social.share.video.model.service

import android.content.Context
import android.net.Uri
import co.`milavia`.bricks.extras.utils.FileUtils
import co.`milavia`.bricks.extras.utils.InformationUnit
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.BiFunction
import java.io.File
import java.io.FileInputStream
import java.io.OutputStream
import javax.inject.Inject
import javax.inject.Named
import mobi.garlavel.arch.model.Repository
import mobi.garlavel.cache.MediaCacheEntry
import mobi.garlavel.cache.MediaCacheManager
import mobi.garlavel.gallery.cache.DownloadResource
import mobi.garlavel.gallery.cache.DownloadStatus
import mobi.garlavel.gallery.download.IFetcher
import mobi.garlavel.messenger.ui.utils.UrlUtils
import mobi.garlavel.operation.download.CancelException
import mobi.garlavel.rest.content.GarlaVel
import mobi.garlavel.social.share.video.model.entities.ContentSavingProgressData
import mobi.garlavel.social.share.video.model.entities.ProgressData
import mobi.garlavel.storage.Copier
import mobi.garlavel.storage.FilesManipulator
import mobi.garlavel.util.ContentUtils
import mobi.garlavel.util.cache.getCacheFileName
import mobi.garlavel.util.rx.GarlaVelSchedulers

class ContentCopier @Inject constructor(
        private val context: Context,
        @Named("gallery_content_fetcher") private val contentFetcher: IFetcher,
        private val mediaCacheManager: MediaCacheManager,
        private val filesManipulator: FilesManipulator
) : Repository {

    private val maxFileSize = InformationUnit.MB.toBytes(2).toInt()

    fun saveContent(contentId: String, contentSize: GarlaVel.ContentSize, contentLoadUrl: String,
                    contentType: String): Observable<ProgressData> {
        // prependIndent puts its argument before each line of "_sv", so contentId "42" gives
        // "42_sv". This id feeds both the cache file name and the fetch params.
        val contentSaveId = "_sv".prependIndent(contentId)
        val mediaCacheEntry =
                mediaCacheManager.getOrCreateMediaCache(getCacheFileName(contentSaveId, contentLoadUrl))
        // The cache file is marked unremovable here. releaseCacheFile lifts the mark once the fetch
        // and any copy after it complete, fail or are disposed.
        mediaCacheManager.addUnremovable(mediaCacheEntry.cacheFile.name)
        val destinationFileName = resolveFileName(mediaCacheEntry, contentLoadUrl)
        val result = ContentSavingProgressData(contentId)
        val downloadParams =
                IFetcher.Params(contentSaveId, contentSize, contentLoadUrl, contentType, false)
        val fetchObservable = contentFetcher.fetch(downloadParams)
                .doOnNext { downloadResource -> checkDownloadResult(downloadResource) }
                .concatMap { downloadResource ->
                    saveDownloadedResource(
                            contentType,
                            destinationFileName,
                            mediaCacheEntry,
                            downloadResource
                    )
                }
                .doFinally { releaseCacheFile(mediaCacheEntry) }
        // combineLatest emits nothing until both sources have emitted once, then emits on every
        // emission from either one. It completes after both complete and fails as soon as either
        // fails, for example when checkDownloadResult throws. Until the fetch succeeds, the path
        // in each item is Uri.EMPTY.
        return Observable.combineLatest(
                observeDownloadedSize(mediaCacheEntry, eventsBufferSize = 10).doOnNext { finishedSize ->
                    updateProgress(
                            mediaCacheEntry,
                            result,
                            finishedSize
                    )
                },
                fetchObservable,
                BiFunction { downloadedSize: Long, contentPath: Uri ->
                    buildProgressData(
                            result,
                            downloadedSize,
                            contentPath
                    )
                }
        )
    }

    /**
     * An error or CANCEL status carried by a resource becomes a thrown exception, which ends the
     * whole save stream with that error.
     */
    private fun checkDownloadResult(downloadResource: DownloadResource<*>) {
        val exception = downloadResource.error
        if (exception != null) {
            throw exception
        }
        if (downloadResource.status == DownloadStatus.CANCEL) {
            throw CancelException("Fetch cancelled")
        }
    }

    private fun saveDownloadedResource(contentType: String, destinationFileName: String,
                                       mediaCacheEntry: MediaCacheEntry,
                                       downloadResource: DownloadResource<*>): ObservableSource<Uri> {
        // Only PROCESS_SUCCESS triggers the copy. Every other status maps to Uri.EMPTY, so
        // combineLatest still has a value to pair sizes with.
        return if (downloadResource.status == DownloadStatus.PROCESS_SUCCESS) {
            Observable.fromCallable {
                createContentFile(
                        contentType,
                        destinationFileName,
                        mediaCacheEntry
                )
            }
                    .doOnNext { scanSavedFile(it) }
                    .subscribeOn(GarlaVelSchedulers.diskIO)
        } else {
            Observable.just(Uri.EMPTY)
        }
    }

    private fun createContentFile(
            contentType: String,
            destinationFileName: String,
            mediaCacheEntry: MediaCacheEntry
    ): Uri {
        // The Copier streams the cache file into whatever output stream filesManipulator opens for
        // the destination.
        val copier = Copier { copyCacheFile(mediaCacheEntry, it) }
        return if (ContentUtils.isVideo(contentType)) {
            filesManipulator.createVideoFile(destinationFileName, copier)
        } else {
            filesManipulator.createImageFile(destinationFileName, copier, true)
        }
    }

    private fun scanSavedFile(fileUri: Uri) {
        val filePath = filesManipulator.getRealPath(fileUri)
        FileUtils.mediaScan(context, filePath)
    }

    private fun releaseCacheFile(mediaCacheEntry: MediaCacheEntry) {
        mediaCacheManager.removeUnremovable(mediaCacheEntry.cacheFile.name)
    }

    private fun observeDownloadedSize(
            mediaCacheEntry: MediaCacheEntry,
            eventsBufferSize: Int
    ): Observable<Long> {
        // A final size of zero does not count as fully cached, even when the downloaded size is
        // also zero, so the listener path is used instead.
        val isFullyCachedAlready = mediaCacheEntry.downloadedSize == mediaCacheEntry.finalSize
        return if (isFullyCachedAlready && mediaCacheEntry.finalSize != 0L) {
            Observable.just(mediaCacheEntry.finalSize)
        } else {
            // This variable lets doFinally reach the listener created inside the create block, so
            // the listener is removed on completion, error or disposal.
            var listener: MediaCacheEntry.MediaCacheListener? = null
            Observable.create<Long> { emitter ->

                mediaCacheEntry.addMediaCacheListener(object : MediaCacheEntry.MediaCacheListener {
                    private fun emitCurrentSize() {
                        emitter.onNext(mediaCacheEntry.downloadedSize)
                        // Every size or final-size change emits the current downloaded size. The
                        // stream completes only once the downloaded size equals the final size.
                        if (mediaCacheEntry.downloadedSize == mediaCacheEntry.finalSize) {
                            emitter.onComplete()
                        }
                    }

                    init {
                        listener = this
                    }

                    override fun onSizeChanged(delta: Long) {
                        emitCurrentSize()
                    }

                    override fun onFinalSizeChanged(finalSize: Long) {
                        emitCurrentSize()
                    }
                })
            }.doFinally {
                listener?.let { mediaCacheEntry.removeMediaSizeListener(it) }
            }.buffer(eventsBufferSize).filter { it.isNotEmpty() }
                    .map { it.last() }
        }
    }

    private fun copyCacheFile(mediaCacheEntry: MediaCacheEntry, fileOutputStream: OutputStream) {
        copyFileTo(mediaCacheEntry.cacheFile, fileOutputStream)
    }

    private fun copyFileTo(file: File, destination: OutputStream) = FileInputStream(file).use { input ->
        input.copyTo(destination)
    }

    private fun resolveFileName(mediaCacheEntry: MediaCacheEntry, contentLoadUrl: String): String {
        return UrlUtils.urlToFileName(contentLoadUrl, mediaCacheEntry.cacheFile.name)
    }

    companion object {
        private fun updateProgress(
                mediaCacheEntry: MediaCacheEntry,
                result: ContentSavingProgressData,
                finishedSize: Long
        ) {
            // Skipped while the final size is not positive, so max never becomes zero. Both sizes
            // are narrowed to Int.
            if (mediaCacheEntry.finalSize > 0) {
                result.max = mediaCacheEntry.finalSize.toInt()
                result.progress = finishedSize.toInt()
            }
        }

        private fun buildProgressData(
                result: ContentSavingProgressData,
                downloadedSize: Long,
                contentPath: Uri
        ): ProgressData {
            // Copying makes each emitted item a snapshot, so later updateProgress calls change
            // only result and not items already sent.
            return result.copy(contentPath = contentPath)
        }
    }
}
