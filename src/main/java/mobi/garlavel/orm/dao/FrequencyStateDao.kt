package mobi.garlavel.orm.dao

import androidx.room.Dao
import androidx.room.Query
import io.reactivex.Completable

@Dao
interface FrequencyStateDao {

    /**
     * Drops what was kept for the gallery with this save id; nothing happens when there is none.
     */
    @Query("DELETE FROM FrequencyStateEntity WHERE saveId = :saveId")
    fun delete(saveId: String): Completable
}
