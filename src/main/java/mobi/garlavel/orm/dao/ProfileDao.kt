package mobi.garlavel.orm.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import mobi.garlavel.orm.entity.LastGuestEntity

/**
 * What the user's own profile keeps between sessions. Every call blocks.
 */
@Dao
interface ProfileDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun replaceLastGuestEntity(entity: LastGuestEntity)

    @Query("SELECT * FROM LastGuestEntity LIMIT 1")
    fun fetchLastGuestEntity(): LastGuestEntity?
}
