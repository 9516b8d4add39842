package mobi.garlavel.orm.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import mobi.garlavel.gallery.state.data.GalleryStateEntity

/**
 * The saved galleries, one row for each save id.
 */
@Dao
interface GalleryStateDao {

    /**
     * Null when nothing is saved under the id.
     */
    @Query("SELECT * FROM GalleryStateEntity WHERE id = :id LIMIT 1")
    fun query(id: String): GalleryStateEntity?

    /**
     * A row with the same id is replaced.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: GalleryStateEntity)

    @Query("DELETE FROM GalleryStateEntity WHERE id = :id")
    fun delete(id: String)
}
