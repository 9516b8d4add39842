package mobi.garlavel.orm.db.session

import androidx.room.Database
import androidx.room.RoomDatabase
import mobi.garlavel.orm.dao.SearchDao
import mobi.garlavel.orm.entity.SearchItemInfoEntity

/**
 * Recent searches; dropSessionCache wipes them.
 */
@Database(
    entities = [SearchItemInfoEntity::class],
    version = 1,
    exportSchema = false
)
abstract class SearchSessionDatabase : RoomDatabase() {

    abstract fun getSearchDao(): SearchDao
}
