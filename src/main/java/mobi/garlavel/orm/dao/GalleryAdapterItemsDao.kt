package mobi.garlavel.orm.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import mobi.garlavel.gallery.adapter.data.entity.GalleryAdapterItemEntity

/**
 * The items of the saved galleries, one row for each item id.
 */
@Dao
interface GalleryAdapterItemsDao {

    /**
     * Only the stored ones of the ids come back, in no particular order.
     */
    @Query("SELECT * FROM GalleryAdapterItemEntity WHERE id IN (:ids)")
    fun query(ids: List<Long>): List<GalleryAdapterItemEntity>

    /**
     * A row with the same id is replaced.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(items: List<GalleryAdapterItemEntity>)

    @Query("DELETE FROM GalleryAdapterItemEntity WHERE id IN (:ids)")
    fun delete(ids: List<Long>)
}
