/*
 * Declares a Room session database of five tables: email verification state, content JSON by id,
 * commented-content answers by screen key, gallery states and gallery adapter items. Nine DAO
 * getters hang off it; Room implements each one and returns one DAO instance per database object.
 */
package mobi.garlavel.orm.db.session

import androidx.room.Database
import androidx.room.RoomDatabase
import mobi.garlavel.data.entity.elements.EmailVerificationStateEntity
import mobi.garlavel.gallery.adapter.data.entity.GalleryAdapterItemEntity
import mobi.garlavel.gallery.state.data.GalleryStateEntity
import mobi.garlavel.orm.dao.ElementDao
import mobi.garlavel.orm.dao.ExternalSourceDao
import mobi.garlavel.orm.dao.GalleryAdapterItemsDao
import mobi.garlavel.orm.dao.GalleryStateDao
import mobi.garlavel.orm.dao.GarlaVelJsonEntityDao
import mobi.garlavel.orm.dao.InAppPurchaseDao
import mobi.garlavel.orm.dao.MyCommentedEntityDao
import mobi.garlavel.orm.dao.NewsFeedEntityDao
import mobi.garlavel.orm.dao.PhoneStateDao
import mobi.garlavel.orm.entity.GarlaVelJsonEntity
import mobi.garlavel.orm.entity.MyCommentedEntity

/**
 * Session data; dropSessionCache wipes it.
 */
@Database(
    entities = [
        EmailVerificationStateEntity::class, GarlaVelJsonEntity::class, MyCommentedEntity::class,
        GalleryStateEntity::class, GalleryAdapterItemEntity::class
    ],
    version = 1,
    exportSchema = false
)
/**
 * Gallery state and its adapter items share this database, so wiping it drops both together and
 * neither outlives the other.
 */
abstract class SessionDatabase2 : RoomDatabase() {

    abstract fun getElementDao(): ElementDao

    abstract fun getExternalSourceDao(): ExternalSourceDao

    abstract fun getGalleryAdapterItemsDao(): GalleryAdapterItemsDao

    abstract fun getGalleryStateDao(): GalleryStateDao

    abstract fun getGarlaVelJsonEntityDao(): GarlaVelJsonEntityDao

    abstract fun getInAppPurchaseDao(): InAppPurchaseDao

    abstract fun getMyCommentedEntityDao(): MyCommentedEntityDao

    abstract fun getNewsFeedEntityDao(): NewsFeedEntityDao

    abstract fun getPhoneStateDao(): PhoneStateDao
}
