/*
 * Declares a Room session database of nine tables: single comments, comment-feed and reply answers
 * as JSON, feeds with their scroll position, the last profile guest, profile snapshots, blocked
 * user ids and two explore caches. Ten DAO getters reach them, and Room implements each one.
 */
package mobi.garlavel.orm.db.session

import androidx.room.Database
import androidx.room.RoomDatabase
import mobi.garlavel.data.dao.UserDao
import mobi.garlavel.explore2.ui.element.chats.common.compilation.repository.ExploreTwoChatsCacheDao
import mobi.garlavel.explore2.ui.element.chats.common.compilation.repository.ExploreTwoChatsCacheEntity
import mobi.garlavel.explore2.ui.element.user.compilation.repository.ExploreTwoUsersCacheDao
import mobi.garlavel.explore2.ui.element.user.compilation.repository.ExploreTwoUsersCacheEntity
import mobi.garlavel.messenger.repository.BlockedUserId
import mobi.garlavel.orm.dao.CommentCacheEntityDao
import mobi.garlavel.orm.dao.CommentedContentDao
import mobi.garlavel.orm.dao.CommentsFeedCacheEntityDao
import mobi.garlavel.orm.dao.FeedCacheEntityDao
import mobi.garlavel.orm.dao.NewsEntityDao
import mobi.garlavel.orm.dao.ProfileDao
import mobi.garlavel.orm.dao.RepliesFeedEntityDao
import mobi.garlavel.orm.entity.CommentCacheEntity
import mobi.garlavel.orm.entity.CommentsFeedCacheEntity
import mobi.garlavel.orm.entity.RepliesFeedEntity
import mobi.garlavel.orm.entity.FeedCacheEntity
import mobi.garlavel.orm.entity.LastGuestEntity
import mobi.garlavel.orm.entity.UserCacheEntity

/**
 * Session data; dropSessionCache wipes it.
 */
@Database(
    entities = [
        CommentCacheEntity::class,
        CommentsFeedCacheEntity::class,
        RepliesFeedEntity::class,
        FeedCacheEntity::class,
        LastGuestEntity::class,
        UserCacheEntity::class,
        BlockedUserId::class,
        ExploreTwoChatsCacheEntity::class,
        ExploreTwoUsersCacheEntity::class
    ],
    version = 1,
    exportSchema = false
)
/**
 * Every table here has a primary key, so inserting the same id or screen key twice either replaces
 * the row or fails, as the DAO's conflict strategy decides.
 */
abstract class SessionDatabase3 : RoomDatabase() {

    abstract fun getCommentCacheEntityDao(): CommentCacheEntityDao

    abstract fun getCommentedContentDao(): CommentedContentDao

    abstract fun getCommentsFeedCacheEntityDao(): CommentsFeedCacheEntityDao

    abstract fun getExploreTwoChatsCacheDao(): ExploreTwoChatsCacheDao

    abstract fun getExploreTwoUsersCacheDao(): ExploreTwoUsersCacheDao

    /**
     * Feed rows carry the scroll position next to the JSON, so one write saves both.
     */
    abstract fun getFeedCacheEntityDao(): FeedCacheEntityDao

    abstract fun getNewsEntityDao(): NewsEntityDao

    abstract fun getProfileDao(): ProfileDao

    /**
     * Its insert replaces a row by key, and its query yields null for a key never stored.
     */
    abstract fun getRepliesFeedEntityDao(): RepliesFeedEntityDao

    abstract fun getUserDao(): UserDao
}
