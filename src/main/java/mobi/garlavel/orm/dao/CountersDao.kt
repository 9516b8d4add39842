package mobi.garlavel.orm.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.subjects.BehaviorSubject
import mobi.garlavel.orm.model.Counters

@Dao
abstract class CountersDao {

    private val changes = BehaviorSubject.createDefault(Unit)

    @Query("SELECT * FROM Counters LIMIT 1")
    protected abstract fun queryCounters(): Counters?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract fun insertCounters(counters: Counters)

    /**
     * Emits the stored counters, and again after each insert through this DAO; nothing while no
     * row is stored. The read runs on the subscribing thread.
     */
    val countersRx: Flowable<Counters>
        get() = changes.toFlowable(BackpressureStrategy.LATEST)
            .concatMapMaybe { io.reactivex.Maybe.fromCallable<Counters> { queryCounters() } }

    /**
     * Replaces the stored row.
     */
    fun insert(counters: Counters): Completable = Completable.fromAction {
        insertCounters(counters)
        changes.onNext(Unit)
    }
}
