/*
 * Declares a Room session database of four tables (content final sizes, extra elements, map camera
 * positions and recent tags), with a DAO getter for each that Room generates.
 */
package mobi.garlavel.orm.db.session

import androidx.room.Database
import androidx.room.RoomDatabase
import mobi.garlavel.cache.ContentFinalSizeEntity
import mobi.garlavel.data.entity.elements.ExtraElementEntity
import mobi.garlavel.orm.dao.ContentDao
import mobi.garlavel.orm.dao.ExtraElementDao
import mobi.garlavel.orm.dao.MapsDao
import mobi.garlavel.orm.dao.RecentTagsDao
import mobi.garlavel.orm.entity.MapCameraPositionEntity
import mobi.garlavel.orm.entity.RecentTagEntity

/**
 * Session data; dropSessionCache wipes it.
 */
@Database(
    entities = [
        ContentFinalSizeEntity::class,
        ExtraElementEntity::class,
        MapCameraPositionEntity::class,
        RecentTagEntity::class
    ],
    version = 1,
    exportSchema = false
)
/**
 * A MapCameraPositionEntity inserted with its default id 0 gets a fresh generated id rather than
 * overwriting an existing row.
 */
abstract class SessionDatabase1 : RoomDatabase() {

    abstract fun getContentDao(): ContentDao

    abstract fun getExtraElementDao(): ExtraElementDao

    abstract fun getMapsDao(): MapsDao

    abstract fun getRecentTagsDao(): RecentTagsDao
}
