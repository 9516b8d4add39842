package mobi.garlavel.explore2.ui.element.chats.common.compilation.repository

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface ExploreTwoChatsCacheDao {

    /**
     * Null when nothing is kept under this id.
     */
    @Query("SELECT * FROM ExploreTwoChatsCacheEntity WHERE id = :id LIMIT 1")
    fun query(id: String): ExploreTwoChatsCacheEntity?

    /**
     * A row with the same id is replaced.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: ExploreTwoChatsCacheEntity)
}
