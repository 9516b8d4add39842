/*
 * Finds a WebView lock file under the app's data directory and deletes it whenever a file event in
 * its directory names it. init checks the feature flag and SDK level, disposes any earlier chain,
 * then scans the data directory depth-first on the io scheduler. If no lock file is found, the
 * scan errors and is rerun after 10 seconds, again and again. Once one is found, its parent
 * directory is watched with a FileObserver, and each event whose path contains the lock name
 * deletes that file. Failures go to Assert.fail.
 */
package mobi.garlavel.app.webview

import android.app.Application
import android.os.FileObserver
import co.`milavia`.bricks.Assert
import co.`milavia`.bricks.utils.SdkUtil
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileNotFoundException
import java.util.Stack
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper

@Singleton
class WebViewLockFileCleaner @Inject constructor(
    private val application: Application,
    private val appFeaturesHelper: GarlaVelAppFeaturesHelper
) {

    /**
     * Holds the one running chain, so a repeated init call replaces it rather than adding a second
     * watcher.
     */
    private var disposable: Disposable? = null

    fun init() {
        val isAvailable = isCleanerEnabled()
        if (!isAvailable) return // Do nothing if the feature disabled

        disposable?.dispose() // Make sure to dispose previous

        val raw = findLockFile { application.dataDir }

        // retryWhen sits before switchMap, so only scan failures are retried with the 10-second
        // delay; errors from watching or deleting reach onErrorReturn instead.
        disposable = raw
            .retryWhen { objectObservable ->
                objectObservable.delay(
                    10,
                    TimeUnit.SECONDS
                )
            }
            .distinctUntilChanged()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .switchMap { lockFile ->
                val fileListing = lockFile.parentFile!!
                // The lock file came from listing a directory, so it has a parent.
                observeFileEvents(fileListing)
            }
            .filter { fileEvent ->
                val filePath = fileEvent.path

                !filePath.isNullOrEmpty() && filePath.contains(LOCK_FILE_NAME)
            }
            .map { fileEvent ->
                val observingPath = fileEvent.observingPath
                // Not null here, because the filter above drops null or empty paths.
                val filePath = fileEvent.path!!

                // The observer reports paths relative to the watched directory, so they are joined
                // with it.
                val lockFile = File(observingPath, filePath)
                deleteFileIfExists(lockFile)
            }
            .onErrorReturn { throwable ->
                val message = "Failed to delete lock file"

                Assert.fail(message, throwable)
            }
            .subscribe()
    }

    /**
     * The cleaner runs only when the `deleteWebViewLock` feature is enabled and the device runs Android P or newer
     */
    private fun isCleanerEnabled(): Boolean {
        val appFeatures = appFeaturesHelper.deleteWebViewLock
        val isAvailable = appFeatures.isEnabled

        return isAvailable && SdkUtil.gePie()
    }

    private fun deleteFileIfExists(file: File) {
        if (!file.exists()) return

        val isDeleted = file.delete()
        if (!isDeleted) {
            Assert.fail("Failed to delete file=$file")
        }
    }

    private fun findLockFile(fileProvider: () -> File): Observable<File> =
        Observable.create { emitter ->
            val rootFile = fileProvider()
            // Popping from a Stack gives a depth-first walk, with the last-listed child visited
            // first.
            val queue = Stack<File>().apply {
                add(rootFile)
            }

            // Checking isDisposed ends the walk early once the chain is disposed.
            while (!emitter.isDisposed && !queue.isEmpty()) {
                val file = queue.pop()

                if (file.isDirectory) {
                    // listFiles returns null for unreadable directories, which are then skipped.
                    file.listFiles()?.let { listFiles ->
                        if (listFiles.isNotEmpty()) {
                            queue.addAll(listFiles)
                        }
                    }
                    continue
                }

                val fileName = file.name
                if (fileName.contains(LOCK_FILE_NAME)) {
                    emitter.onNext(file)
                    emitter.onComplete()
                    return@create
                }
            }

            // Reached when the whole tree holds no match; tryOnError drops the error if the
            // emitter is already disposed.
            emitter.tryOnError(FileNotFoundException("$rootFile"))
        }

    private fun observeFileEvents(file: File): Observable<FileEvent> =
        Observable.create { emitter ->
            val observingPath = file.absolutePath

            val fileObserver = object : FileObserver(observingPath, ALL_EVENTS) {
                /**
                 * @see [FileObserver.onEvent]
                 */
                override fun onEvent(event: Int, path: String?) {
                    val fileEvent = FileEvent(event, observingPath, path)
                    emitter.onNext(fileEvent)
                }
            }

            // Stops the observer when switchMap moves on or the chain is disposed.
            emitter.setCancellable { fileObserver.stopWatching() }

            fileObserver.startWatching()
        }

    private data class FileEvent(
        private val event: Int,
        val observingPath: String,
        val path: String?,
    )

    private companion object {
        const val LOCK_FILE_NAME = "webview_data.lock"
    }
}
