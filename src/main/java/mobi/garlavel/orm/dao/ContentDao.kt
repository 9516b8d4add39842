/*
 * Room access to the cached final-size records of content files, keyed by file name, with a
 * streaming URL stored alongside each size.
 */
package mobi.garlavel.orm.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import mobi.garlavel.cache.ContentFinalSizeEntity

@Dao
abstract class ContentDao {

    @Query("SELECT finalSize FROM ContentFinalSizeEntity WHERE filename = :filename LIMIT 1")
    abstract fun fetchContentFinalSize(filename: String): Long?

    @Query("SELECT fileName FROM ContentFinalSizeEntity")
    abstract fun fetchAllContentFileNames(): List<String>

    @Query("SELECT streamingUrl FROM ContentFinalSizeEntity WHERE fileName = :fileName")
    abstract fun getStreamingUrlByFilename(fileName: String): String?

    @Query("DELETE FROM ContentFinalSizeEntity WHERE fileName NOT IN (:filenames)")
    abstract fun deleteOtherContentSize(filenames: List<String>): Int

    /**
     * A record whose key conflicts with a stored one replaces it, so inserting the same file name
     * again updates its size and URL.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertContentSize(contentSizeEntity: ContentFinalSizeEntity)

}
