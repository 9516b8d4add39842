/*
 * Declares the Room database holding the recent searches and the user search cache, both tables
 * served by the one SearchDao.
 */
package mobi.garlavel.orm.db.session

import androidx.room.Database
import androidx.room.RoomDatabase
import mobi.garlavel.orm.dao.SearchDao
import mobi.garlavel.orm.entity.SearchItemInfoEntity
import mobi.garlavel.orm.entity.SearchUsersCacheEntity

/**
 * Recent searches; dropSessionCache wipes them.
 */
@Database(
    entities = [SearchItemInfoEntity::class, SearchUsersCacheEntity::class],
    version = 1,
    exportSchema = false
)
abstract class SearchSessionDatabase : RoomDatabase() {

    abstract fun getSearchDao(): SearchDao
}
