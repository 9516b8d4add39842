/*
 * Wraps blocking Room calls for one stored next-issue time in RxJava types, so each query runs
 * only when subscribed, on the subscribing thread.
 */
package mobi.garlavel.orm.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Completable
import io.reactivex.Single
import mobi.garlavel.orm.model.NextIssueTime

@Dao
abstract class NextIssueTimeDao {

    /**
     * Nullable, so the Single getter turns an empty table into an error instead of emitting null,
     * which a Single cannot carry.
     */
    @Query("SELECT * FROM NextIssueTime LIMIT 1")
    protected abstract fun queryNextIssueTime(): NextIssueTime?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract fun insertNextIssueTime(nextIssueTime: NextIssueTime)

    /**
     * Fails with NoSuchElementException while no time is stored.
     */
    val nextIssueTime: Single<NextIssueTime>
        get() = Single.fromCallable { queryNextIssueTime() ?: throw NoSuchElementException("No issue time stored") }

    /**
     * Replaces the stored row.
     */
    fun insert(nextIssueTime: NextIssueTime): Completable = Completable.fromAction { insertNextIssueTime(nextIssueTime) }
}
