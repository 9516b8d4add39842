/*
 * Wraps the content DAO so the media cache can store and look up each file's final size and
 * streaming URL by file name. Every call except deleteOther is marked for worker threads. The
 * cache manager reads the stored names at startup and then calls deleteOther to drop the rows for
 * files it did not keep.
 */
package mobi.garlavel.cache

import androidx.annotation.WorkerThread
import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.orm.dao.ContentDao
import mobi.garlavel.orm.safeDelete

@Singleton
class ContentSizeStorage @Inject constructor(private val contentDao: ContentDao) {

    @WorkerThread
    fun fetchFinalSize(fileName: String): Long? {
        return contentDao.fetchContentFinalSize(fileName)
    }

    @WorkerThread
    fun fetchStoredFileNames(): List<String> {
        return contentDao.fetchAllContentFileNames()
    }

    @WorkerThread
    fun getStreamingUrlByFileName(fileName: String): String? {
        return contentDao.getStreamingUrlByFilename(fileName)
    }

    @WorkerThread
    fun save(finalSize: Long, fileName: String, streamingUrl: String?) {
        // The new row is keyed by fileName; what happens when a row with that name already exists
        // depends on the DAO's insert.
        val entity = ContentFinalSizeEntity(fileName, finalSize, streamingUrl)
        contentDao.insertContentSize(entity)
    }

    /**
     * Passes the list of names to keep through safeDelete to the DAO's deleteOtherContentSize and
     * returns the resulting count.
     */
    fun deleteOther(filenames: List<String>): Int = safeDelete(filenames) { contentDao.deleteOtherContentSize(it) }
}
