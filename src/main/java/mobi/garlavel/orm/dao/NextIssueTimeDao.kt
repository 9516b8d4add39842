package mobi.garlavel.orm.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Completable
import io.reactivex.Single
import mobi.garlavel.orm.model.NextIssueTime

@Dao
interface NextIssueTimeDao {

    /**
     * Fails with EmptyResultSetException while no time is stored.
     */
    @get:Query("SELECT * FROM NextIssueTime LIMIT 1")
    val nextIssueTime: Single<NextIssueTime>

    /**
     * Replaces the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(nextIssueTime: NextIssueTime): Completable
}
