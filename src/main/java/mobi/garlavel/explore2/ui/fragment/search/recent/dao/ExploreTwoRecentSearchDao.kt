package mobi.garlavel.explore2.ui.fragment.search.recent.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Observable

/**
 * The texts searched in explore, the latest first.
 */
@Dao
interface ExploreTwoRecentSearchDao {

    /**
     * Emits the list again on every change of the table.
     */
    @Query("SELECT * FROM ExploreTwoRecentSearchTextEntity ORDER BY time DESC")
    fun getRecentList(): Observable<List<ExploreTwoRecentSearchTextEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertText(entity: ExploreTwoRecentSearchTextEntity)

    @Query("DELETE FROM ExploreTwoRecentSearchTextEntity")
    fun clearAll()
}
