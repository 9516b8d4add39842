/*
 * Tracks one cached media file: the bytes already on disk, the expected final size and the time it
 * was last used. The constructor reads the starting size and time from the file. The size setters
 * send size differences to the registered listeners. setFinalSize saves the final size through
 * ContentSizeStorage, and restoreFinalSize reads it back while the in-memory value is still zero.
 * File creation, deletion and the size restore are wrapped in Completables, so no disk work
 * happens until a caller subscribes; resetCache runs the delete before the create.
 */
package mobi.garlavel.cache;

import android.text.TextUtils;

import androidx.annotation.WorkerThread;

import co.milavia.bricks.Assert;

import io.reactivex.Completable;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import mobi.garlavel.util.crashlytics.CrashesTrackers;

public class MediaCacheEntry {

    /**
     * Listeners receive the change in downloaded bytes rather than the new total;
     * onFinalSizeChanged has an empty default, so implementing it is optional.
     */
    public interface MediaCacheListener {
        void onSizeChanged(long bytes);

        default void onFinalSizeChanged(long finalSize) {
        }
    }

    /**
     * A copy-on-write list lets a listener be added or removed while another thread is looping
     * over the list to send a size notification.
     */
    private final List<MediaCacheListener> mediaCacheListeners = new CopyOnWriteArrayList<>();
    private final File cacheFile;

    private final ContentSizeStorage contentSizeStorage;
    private final CacheErrorsManager cacheErrorsManager;
    private final String streamingUrl;

    /**
     * Sizes and the last-used time are written on worker threads and read from others, so they are
     * volatile.
     */
    private volatile long downloadedSize;
    private volatile long finalSize;
    private volatile long lastRecentUsedDate;

    public MediaCacheEntry(File cacheFile, ContentSizeStorage contentSizeStorage, CacheErrorsManager cacheErrorsManager, String streamingUrl) {
        this.cacheFile = cacheFile;
        this.contentSizeStorage = contentSizeStorage;
        this.cacheErrorsManager = cacheErrorsManager;
        this.streamingUrl = streamingUrl;
        // A missing file counts as zero bytes downloaded, with the current time as last use; an
        // existing file supplies its length and modification time, which keeps a partial download
        // after a restart.
        if (!cacheFile.exists()) {
            downloadedSize = 0;
            lastRecentUsedDate = System.currentTimeMillis();
        } else {
            downloadedSize = cacheFile.length();
            lastRecentUsedDate = cacheFile.lastModified();
        }
    }

    @WorkerThread
    private void createFile(File file) {
        Assert.assertRunOnWorkedThread("Create file must run on the worker thread");
        File parentDir = file.getParentFile();
        try {
            parentDir.mkdirs();
            file.createNewFile();
        } catch (IOException ex) {
            // report a lack of space only when more than 80% of the storage is used
            boolean showNoSpaceLeftError = 1 - (double) parentDir.getFreeSpace() / parentDir.getTotalSpace() > 0.8;
            // For example, 10 GB free of 64 GB gives 1 - 0.156 ≈ 0.84, which is above 0.8, so the
            // error manager gets NO_SPACE_LEFT before the assertion fails; with 20 GB free (≈
            // 0.69) only the generic failure with the file path is raised.
            if (showNoSpaceLeftError) {
                cacheErrorsManager.onCacheError(CacheError.NO_SPACE_LEFT);
                Assert.fail("No space left");
            } else {
                Assert.fail("file " + file.getAbsolutePath(), ex);
            }
        } catch (Throwable th) {
            Assert.fail(th);
        }
    }

    /**
     * The file is created only when it is absent, so an existing partial download is kept.
     */
    private void ensureCacheFile() throws Exception {
        if (!cacheFile.exists()) {
            createFile(cacheFile);
        }
    }

    private void deleteCacheFile() throws Exception {
        if (cacheFile.exists()) {
            // The downloaded size is reset only if the delete succeeds, and listeners then receive
            // minus the old size; after a failed delete the count still matches the file left on
            // disk.
            if (cacheFile.delete()) {
                setDownloadedSize(0);
            }
        }
    }

    private void loadFinalSize() throws Exception {
        // Looks the size up under the file name, the same key setFinalSize saves under; a null
        // result leaves finalSize at 0, which means unknown.
        Long finalSizeResult = contentSizeStorage.fetchFinalSize(cacheFile.getName());
        if (finalSizeResult != null) {
            CrashesTrackers.INSTANCE.log("Restored final size result="+finalSizeResult + " cacheFile="+getCacheFile().getName());
            updateFinalSize(finalSizeResult);
        }
    }

    private void updateFinalSize(long finalSize) {
        // The field is set before listeners are notified, so a listener that calls getFinalSize
        // sees the new value.
        this.finalSize = finalSize;
        for (MediaCacheListener mediaCacheListener : mediaCacheListeners) {
            mediaCacheListener.onFinalSizeChanged(finalSize);
        }
    }

    @WorkerThread
    public void addDownloadedSize(long size) {
        Assert.assertRunOnWorkedThread("Set final size must run on the worker thread");
        // With 1000 bytes already counted, adding 500 stores 1500 and sends 500 to each listener;
        // the entry is also marked as used now.
        setDownloadedSize(downloadedSize + size);
        setLastRecentUsedDate(System.currentTimeMillis());
    }

    public Completable restoreFinalSize() {
        // A final size of 0 is treated as unknown; any other value is used as it is, without
        // reading storage.
        if (finalSize != 0) {
            return Completable.complete();
        }
        return Completable.fromAction(this::loadFinalSize);
    }

    public void setDownloadedSize(long downloadedSize) {
        // Listeners get the difference from the previous value: going from 1500 to 0 sends -1500.
        long delta = downloadedSize - this.downloadedSize;
        this.downloadedSize = downloadedSize;
        for (MediaCacheListener mediaCacheListener : mediaCacheListeners) {
            mediaCacheListener.onSizeChanged(delta);
        }
    }

    @WorkerThread
    public void setFinalSize(long finalSize) {
        Assert.assertRunOnWorkedThread("Set final size must run on the worker thread");
        // Memory and listeners are updated before the size is saved together with the streaming
        // URL.
        updateFinalSize(finalSize);
        contentSizeStorage.save(finalSize, cacheFile.getName(), streamingUrl);
        CrashesTrackers.INSTANCE.log("Set final size finalSize="+finalSize + " cacheFile="+getCacheFile().getName());
    }

    public void addMediaCacheListener(MediaCacheListener mediaCacheListener) {
        mediaCacheListeners.add(mediaCacheListener);
    }

    public void clearMediaCacheListeners() {
        mediaCacheListeners.clear();
    }

    public Completable createCacheFile() {
        return Completable.fromAction(this::ensureCacheFile);
    }

    public Completable deleteCache() {
        return Completable.fromAction(this::deleteCacheFile);
    }

    public File getCacheFile() {
        return cacheFile;
    }

    public long getDownloadedSize() {
        return downloadedSize;
    }

    public long getFinalSize() {
        return finalSize;
    }

    public long getLastRecentUsedDate() {
        return lastRecentUsedDate;
    }

    public String getStreamingUrl() {
        return streamingUrl;
    }

    public boolean hasStreamingUrl() {
        return streamingUrl != null && !streamingUrl.isEmpty();
    }

    public boolean isCacheCompletelyDownloaded() {
        // The final size must be known. With a streaming URL that alone is enough; otherwise the
        // bytes must match, so a final size of 2000 with 2000 downloaded is true and with 1500
        // downloaded is false.
        return finalSize != 0 && (!TextUtils.isEmpty(streamingUrl) || downloadedSize == finalSize);
    }

    public boolean isCachePartiallyDownloaded() {
        // A final size of 0 (unknown) never counts as partial, and neither does an empty file.
        return downloadedSize != 0 && finalSize > downloadedSize;
    }

    public void removeMediaSizeListener(MediaCacheListener listener) {
        mediaCacheListeners.remove(listener);
    }

    public Completable resetCache() {
        // concatWith subscribes to the create only after the delete completes, which leaves an
        // empty file with the downloaded size at 0.
        return deleteCache()
                .concatWith(createCacheFile());
    }

    public void setLastRecentUsedDate(long lastRecentUsedDate) {
        this.lastRecentUsedDate = lastRecentUsedDate;
    }

}
