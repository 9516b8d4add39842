package mobi.garlavel.orm.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Completable
import io.reactivex.Flowable
import mobi.garlavel.orm.model.Counters

@Dao
interface CountersDao {

    /**
     * Emits the stored counters, and again after each insert; nothing while no row is stored.
     */
    @get:Query("SELECT * FROM Counters LIMIT 1")
    val countersRx: Flowable<Counters>

    /**
     * Replaces the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(counters: Counters): Completable
}
