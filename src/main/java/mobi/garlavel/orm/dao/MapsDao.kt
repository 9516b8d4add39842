package mobi.garlavel.orm.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import mobi.garlavel.orm.entity.MapCameraPositionEntity

/**
 * Map camera positions, kept until taken. Every call blocks.
 */
@Dao
abstract class MapsDao {

    @Insert
    abstract fun insertNewCameraPosition(entity: MapCameraPositionEntity)

    /**
     * Takes the oldest stored position out; null when there is none.
     */
    @Transaction
    open fun pollFirstCameraPosition(): MapCameraPositionEntity? =
        fetchFirstCameraPosition()?.also { deleteCameraPosition(it.id) }

    @Query("SELECT * FROM MapCameraPositionEntity ORDER BY id LIMIT 1")
    abstract fun fetchFirstCameraPosition(): MapCameraPositionEntity?

    @Query("DELETE FROM MapCameraPositionEntity WHERE id = :id")
    abstract fun deleteCameraPosition(id: Long)
}
