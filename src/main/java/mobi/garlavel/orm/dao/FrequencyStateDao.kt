package mobi.garlavel.orm.dao

import androidx.room.Dao
import androidx.room.Query
import io.reactivex.Completable

@Dao
abstract class FrequencyStateDao {

    @Query("DELETE FROM FrequencyStateEntity WHERE saveId = :saveId")
    protected abstract fun deleteBySaveId(saveId: String)

    /**
     * Drops what was kept for the gallery with this save id; nothing happens when there is none.
     */
    fun delete(saveId: String): Completable = Completable.fromAction { deleteBySaveId(saveId) }
}
