/*
 * Keeps an in-memory index of media cache entries by file name, tracks their total downloaded
 * bytes, and evicts least-recently-used entries when growth would exceed a byte limit. init must
 * run first on a worker thread: it scans the cache directories and reconciles them with the stored
 * sizes. Entries created here report size changes to one shared listener. The listener groups them
 * into one-second batches, evicts what is needed, then adds the batch to the total. Names marked
 * unremovable are skipped by both eviction and clear. clear and the batch handler lock on the same
 * monitor.
 */
package mobi.garlavel.cache

import androidx.annotation.WorkerThread
import androidx.collection.ArraySet
import co.`milavia`.bricks.Assert
import dagger.Lazy
import io.reactivex.subjects.PublishSubject
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.common.mobi.garlavel.cache.params.AppCacheConfig
import mobi.garlavel.common.mobi.garlavel.cache.params.DiscCacheConstants

@Singleton
class MediaCacheManager @Inject constructor(
        private val settingsProvider: MediaCacheSettingsProvider,
        private val errorsManager: CacheErrorsManager,
        private val contentSizeStorage: ContentSizeStorage,
        private val appCacheConfigLazy: Lazy<AppCacheConfig>) {

    /**
     * Starts at a constant and is replaced by updateFeatures; the new limit only takes effect at
     * the next size batch, because nothing else triggers eviction.
     */
    private var maxCacheBytes = DiscCacheConstants.MEDIA_MANAGER_CACHE_BYTES_SIZE

    /**
     * The key is the filename.
     */
    private val cacheEntries: MutableMap<String, MediaCacheEntry> = ConcurrentHashMap()
    /**
     * Names listed here keep their map entries through eviction and clear.
     */
    private val unremovableFiles = ArraySet<String>()
    /**
     * Grows from the startup scan and size-change batches, shrinks on removal, and is recomputed
     * by clear().
     */
    private var totalCacheSize: Long = 0
    /**
     * A single listener shared by every entry this manager creates, so all size deltas flow into
     * one batching stream.
     */
    private val listener: MediaCacheEntry.MediaCacheListener = SizeChangeListener()

    fun addUnremovable(filename: String) {
        unremovableFiles.add(filename)
    }

    fun removeUnremovable(filename: String) {
        unremovableFiles.remove(filename)
    }

    /**
     * The config is resolved on first access, not when the manager is constructed.
     */
    private val appCacheConfig: AppCacheConfig
        get() = appCacheConfigLazy.get()

    @WorkerThread
    fun init() {
        scanCacheDirectories()
    }

    fun updateFeatures() {
        val cacheConfig = appCacheConfig
        maxCacheBytes = cacheConfig.maxCacheBytesSize
    }

    private fun sumDownloadedSize(cacheList: Collection<MediaCacheEntry>): Long {
        var result: Long = 0
        for (entry in cacheList) {
            result += entry.downloadedSize
        }
        return result
    }

    private fun createEntryInCacheDir(fileName: String, streamingUrl: String?): MediaCacheEntry {
        return createEntry(File(pickCacheDirectory(streamingUrl), fileName), streamingUrl)
    }

    /**
     * Every entry is attached to the shared listener as soon as it is created, both during the
     * scan and on demand.
     */
    private fun createEntry(file: File, streamingUrl: String?): MediaCacheEntry {
        return MediaCacheEntry(file, contentSizeStorage, errorsManager, streamingUrl).apply {
            addMediaCacheListener(listener)
        }
    }

    private fun increaseTotalSize(size: Long) {
        totalCacheSize += size
    }

    private fun decreaseTotalSize(size: Long) {
        totalCacheSize -= size
    }

    /**
     * The entry leaves the map first. Its listeners are then detached, so it no longer reports to
     * this manager. Its downloaded size is subtracted before the file is deleted, and blockingGet
     * makes the caller wait until the delete finishes.
     */
    @WorkerThread
    private fun removeEntry(filename: String) {
        cacheEntries.remove(filename)?.let { entry ->
            entry.clearMediaCacheListeners()
            decreaseTotalSize(entry.downloadedSize)
            entry.deleteCache().blockingGet()
        }
    }

    /**
     * Removes the oldest removable entry until the incoming bytes fit or only unremovable entries
     * are left. Example: with a limit of 100, a total of 90 and 30 incoming bytes, 120 is over the
     * limit; evicting a 25-byte entry gives 65 + 30 = 95, and the loop stops.
     */
    private fun evictUntilFits(cacheSize: Long) {
        while (needsEviction(cacheSize)) {
            findLeastRecentlyUsedEntry()?.cacheFile?.let {
                removeEntry(it.name)
            }
        }
    }

    private fun needsEviction(sizeCache: Long): Boolean {
        return totalCacheSize + sizeCache > maxCacheBytes && hasRemovableEntries()
    }

    /**
     * Picks one configured directory at random. A missing directory is created only when there is
     * no streaming URL; with a URL it is returned as it is.
     */
    private fun pickCacheDirectory(streamingUrl: String?): File {
        val dir = settingsProvider.cacheDirectories.random()
        if (!dir.exists() || !dir.isDirectory) {
            if (streamingUrl == null || streamingUrl.isEmpty()) {
                val isDirectoryCreated = dir.mkdirs()
                Assert.assertTrue("file is not created", isDirectoryCreated)
            }
        }
        return dir
    }

    /**
     * Skips unremovable names, then keeps the entry with the smallest lastRecentUsedDate. The
     * first candidate sets the starting value and ties keep the earlier one. Example: dates 5, 3
     * and 8 pick the entry dated 3. Returns null when nothing is removable.
     */
    private fun findLeastRecentlyUsedEntry(): MediaCacheEntry? {
        val entriesToCheck: MutableMap<String, MediaCacheEntry> =
                cacheEntries.filterNotTo(LinkedHashMap()) { unremovableFiles.contains(it.key) }
        var result: MediaCacheEntry? = null
        var oldestTime: Long = 0
        for (item in entriesToCheck) {
            val entry = item.value
            if (null == result || oldestTime > entry.lastRecentUsedDate) {
                result = entry
                oldestTime = result.lastRecentUsedDate
            }
        }
        return result
    }

    /**
     * True only when at least one mapped name is not in the unremovable set.
     */
    private fun hasRemovableEntries(): Boolean {
        if (cacheEntries.isEmpty()) {
            return false
        }
        return cacheEntries.keys.any { !unremovableFiles.contains(it) }
    }

    /**
     * An entry is returned only if its file exists or it has a streaming URL; otherwise null is
     * returned, though the entry stays in the map.
     */
    fun getMediaCache(fileName: String): MediaCacheEntry? {
        val mediaCacheEntry = cacheEntries[fileName]
        return if (mediaCacheEntry != null &&
                (
                        (mediaCacheEntry.cacheFile.exists()) ||
                        (!mediaCacheEntry.streamingUrl.isNullOrEmpty()))
        ) {
            mediaCacheEntry
        } else null
    }

    /**
     * An existing entry is returned unchanged, and the given streamingUrl is ignored. Creating an
     * entry does not change the total; the total grows only through size batches.
     */
    fun getOrCreateMediaCache(fileName: String, streamingUrl: String? = null): MediaCacheEntry {
        var result = cacheEntries[fileName]
        if (result == null) {
            val mediaCacheEntry = createEntryInCacheDir(fileName, streamingUrl)
            result = mediaCacheEntry
            cacheEntries[fileName] = result
        }
        return result
    }

    /**
     * Deletes every removable entry, then recomputes the total from the downloaded sizes of the
     * unremovable entries that remain.
     */
    @WorkerThread
    @Synchronized
    fun clear() {
        val entriesToRemove = cacheEntries.filterNotTo(LinkedHashMap()) { unremovableFiles.contains(it.key) }
        entriesToRemove.forEach {
            it.value.clearMediaCacheListeners()
            it.value.deleteCache().blockingGet()
            cacheEntries.remove(it.key)
        }
        totalCacheSize = sumDownloadedSize(cacheEntries.values)
    }

    /**
     * Files on disk are kept only if their name is stored, and the rest are deleted. Folders fail
     * an assertion and are deleted. Stored names that have no file but do have a streaming URL get
     * an entry in a randomly picked directory; that entry does not add to the total. Finally,
     * stored rows for names not kept are dropped. Example: with stored {a, b, c}, disk {a, x} and
     * a URL for c, a is kept, x is deleted, c gets an entry, and b's row is removed.
     */
    private fun scanCacheDirectories() {
        val storedFilenames = contentSizeStorage.fetchStoredFileNames()
        val cacheDirectories = settingsProvider.cacheDirectories
        val validFiles: MutableList<String> = ArrayList()
        for (dir in cacheDirectories) {
            if (!dir.exists()) {
                continue
            }
            if (dir.isDirectory) {
                val files = dir.listFiles()!!
                for (file in files) {
                    if (file.isDirectory) {
                        Assert.fail("Cache must not contain folders")
                        //noinspection ResultOfMethodCallIgnored
                        file.delete()
                        continue
                    }
                    val filename = file.name
                    if (storedFilenames.contains(filename)) {
                        val entry = createEntry(file, null)
                        cacheEntries[filename] = entry
                        increaseTotalSize(entry.downloadedSize)
                        validFiles.add(filename)
                    } else {
                        //noinspection ResultOfMethodCallIgnored
                        file.delete()
                    }
                }
            }
        }
        for (fileName in storedFilenames) {
            if (!validFiles.contains(fileName)) {
                val streamingUrl = contentSizeStorage.getStreamingUrlByFileName(fileName)
                if (!streamingUrl.isNullOrEmpty()) {
                    cacheEntries[fileName] = createEntryInCacheDir(fileName, streamingUrl)
                    validFiles.add(fileName)
                }
            }
        }
        contentSizeStorage.deleteOther(validFiles)
    }

    /**
     * Collects deltas in one-second windows and skips windows that received nothing.
     */
    private inner class SizeChangeListener : MediaCacheEntry.MediaCacheListener {
        private val sizeSubject = PublishSubject.create<Long>()

        override fun onSizeChanged(delta: Long) {
            sizeSubject.onNext(delta)
        }

        init {
            sizeSubject
                    .buffer(1, TimeUnit.SECONDS)
                    .filter { listOfLong -> isNonEmptyBatch(listOfLong) }
                    .subscribe { list -> onSizeBatch(list) }
        }

        /**
         * Holds the manager's lock, so it never overlaps with clear. Eviction runs before the sum
         * is added, because needsEviction adds the incoming size itself; adding first would count
         * the batch twice. Example: deltas [10, -4, 6] sum to 12.
         */
        private fun onSizeBatch(list: List<Long>) = synchronized(this@MediaCacheManager) {
            val cacheSize = list.sum()
            evictUntilFits(cacheSize)
            increaseTotalSize(cacheSize)
        }

        private fun isNonEmptyBatch(list: List<Long>): Boolean {
            return list.size > 0
        }
    }
}
