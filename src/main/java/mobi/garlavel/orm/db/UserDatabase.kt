/*
 * Declares the Room database for the user's menu counters, next issue time, gallery frequency
 * states and recent search texts, one table each at schema version 1; Room generates every DAO
 * getter.
 */
package mobi.garlavel.orm.db

import androidx.room.Database
import androidx.room.RoomDatabase
import mobi.garlavel.explore2.ui.fragment.search.recent.dao.ExploreTwoRecentSearchDao
import mobi.garlavel.explore2.ui.fragment.search.recent.dao.ExploreTwoRecentSearchTextEntity
import mobi.garlavel.orm.dao.CountersDao
import mobi.garlavel.orm.dao.FrequencyStateDao
import mobi.garlavel.orm.dao.NextIssueTimeDao
import mobi.garlavel.orm.entity.FrequencyStateEntity
import mobi.garlavel.orm.model.Counters
import mobi.garlavel.orm.model.NextIssueTime

/**
 * What belongs to the signed-in user; dropUserCache wipes it.
 */
@Database(
    entities = [Counters::class, NextIssueTime::class, FrequencyStateEntity::class, ExploreTwoRecentSearchTextEntity::class],
    version = 1,
    exportSchema = false
)
/**
 * A change to any of the four entities needs a new version, since Room checks the stored schema
 * when it opens the file.
 */
abstract class UserDatabase : RoomDatabase() {

    abstract fun getCountersDao(): CountersDao

    abstract fun getFrequencyStateDao(): FrequencyStateDao

    abstract fun getNextIssueTimeDao(): NextIssueTimeDao

    abstract fun getRecentSearchDao(): ExploreTwoRecentSearchDao
}
