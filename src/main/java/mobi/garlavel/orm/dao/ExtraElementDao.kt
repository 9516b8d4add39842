package mobi.garlavel.orm.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import mobi.garlavel.data.entity.elements.ExtraElementEntity

/**
 * Extra elements, one per type. Every call blocks.
 */
@Dao
interface ExtraElementDao {

    /**
     * An element of a type already stored replaces it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entities: List<ExtraElementEntity>)

    @Query("SELECT * FROM ExtraElementEntity WHERE type = :type LIMIT 1")
    fun query(type: String): ExtraElementEntity?
}
