package mobi.garlavel.orm.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import mobi.garlavel.orm.entity.GarlaVelJsonEntity

@Dao
interface GarlaVelJsonEntityDao {

    /**
     * Null when no content with this id is stored.
     */
    @Query("SELECT * FROM GarlaVelJsonEntity WHERE id = :id LIMIT 1")
    fun query(id: String): GarlaVelJsonEntity?

    /**
     * Only the stored ones of the ids come back, in no particular order.
     */
    @Query("SELECT * FROM GarlaVelJsonEntity WHERE id IN (:ids)")
    fun query(ids: List<String>): List<GarlaVelJsonEntity>

    /**
     * A row with the same id is replaced.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: GarlaVelJsonEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entities: List<GarlaVelJsonEntity>)

    @Query("DELETE FROM GarlaVelJsonEntity WHERE id IN (:ids)")
    fun delete(ids: List<String>)
}
