/*
 * Routes each DAO request to the Room database that holds that DAO, so callers need only this one
 * injected object and never touch the databases themselves. Six databases are in play: three
 * numbered session databases, a search session database, a user database and an installation
 * database. No database is stored in a field; every getter asks DatabasesProvider for it again
 * with the injected context, reads its value and casts it. The two drop methods wipe whole
 * databases, so the database a DAO comes from decides which reset clears its rows.
 */
package mobi.garlavel.orm.db

import android.content.Context
import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.data.dao.UserDao
import mobi.garlavel.data.orm.room.analytics.logs.CrashLogsInfoDao
import mobi.garlavel.data.orm.room.analytics.logs.StorageInfoDao
import mobi.garlavel.explore2.ui.element.chats.common.compilation.repository.ExploreTwoChatsCacheDao
import mobi.garlavel.explore2.ui.element.user.compilation.repository.ExploreTwoUsersCacheDao
import mobi.garlavel.explore2.ui.fragment.search.recent.dao.ExploreTwoRecentSearchDao
import mobi.garlavel.orm.dao.CommentCacheEntityDao
import mobi.garlavel.orm.dao.CommentedContentDao
import mobi.garlavel.orm.dao.CommentsFeedCacheEntityDao
import mobi.garlavel.orm.dao.ContentDao
import mobi.garlavel.orm.dao.CountersDao
import mobi.garlavel.orm.dao.ElementDao
import mobi.garlavel.orm.dao.ExternalSourceDao
import mobi.garlavel.orm.dao.ExtraElementDao
import mobi.garlavel.orm.dao.FeedCacheEntityDao
import mobi.garlavel.orm.dao.FrequencyStateDao
import mobi.garlavel.orm.dao.GalleryAdapterItemsDao
import mobi.garlavel.orm.dao.GalleryStateDao
import mobi.garlavel.orm.dao.GarlaVelJsonEntityDao
import mobi.garlavel.orm.dao.InAppPurchaseDao
import mobi.garlavel.orm.dao.MapsDao
import mobi.garlavel.orm.dao.MyCommentedEntityDao
import mobi.garlavel.orm.dao.NewsEntityDao
import mobi.garlavel.orm.dao.NewsFeedEntityDao
import mobi.garlavel.orm.dao.NextIssueTimeDao
import mobi.garlavel.orm.dao.PhoneStateDao
import mobi.garlavel.orm.dao.ProfileDao
import mobi.garlavel.orm.dao.ReadsDao
import mobi.garlavel.orm.dao.RecentTagsDao
import mobi.garlavel.orm.dao.RepliesFeedEntityDao
import mobi.garlavel.orm.dao.SearchDao
import mobi.garlavel.orm.dao.UnsentIdsDao
import mobi.garlavel.orm.dao.WorkLogsEntityDao
import mobi.garlavel.orm.db.session.SearchSessionDatabase
import mobi.garlavel.orm.db.session.SessionDatabase1
import mobi.garlavel.orm.db.session.SessionDatabase2
import mobi.garlavel.orm.db.session.SessionDatabase3

/**
 * Holds nothing but the context, so all database state sits behind DatabasesProvider rather than
 * in this object.
 */
@Singleton
class DaoProvider @Inject constructor(private val context: Context) {

    /**
     * The comment, commented-content and comments-feed DAOs all come from session database three,
     * so dropSessionCache clears them together.
     */
    fun getCommentCacheEntityDao(): CommentCacheEntityDao {
        return getSessionDatabase3().getCommentCacheEntityDao()
    }

    fun getCommentedContentDao(): CommentedContentDao {
        return getSessionDatabase3().getCommentedContentDao()
    }

    fun getCommentsFeedCacheEntityDao(): CommentsFeedCacheEntityDao {
        return getSessionDatabase3().getCommentsFeedCacheEntityDao()
    }

    /**
     * Content sizes live in session database one, so their rows are gone after dropSessionCache.
     */
    fun getContentDao(): ContentDao {
        return getSessionDatabase1().getContentDao()
    }

    /**
     * Counters sit in the user database, so they outlive dropSessionCache and are cleared only by
     * dropUserCache.
     */
    fun getCountersDao(): CountersDao {
        return getUserDatabase().getCountersDao()
    }

    /**
     * Crash logs come from the installation database, which neither drop method in this class
     * clears.
     */
    fun getCrashLogsInfoDao(): CrashLogsInfoDao {
        return getInstallationDatabase().getCrashLogsInfoDao()
    }

    fun getElementDao(): ElementDao {
        return getSessionDatabase2().getElementDao()
    }

    fun getExploreTwoChatsCacheDao(): ExploreTwoChatsCacheDao {
        return getSessionDatabase3().getExploreTwoChatsCacheDao()
    }

    fun getExploreTwoUsersCacheDao(): ExploreTwoUsersCacheDao {
        return getSessionDatabase3().getExploreTwoUsersCacheDao()
    }

    fun getExternalSourceDao(): ExternalSourceDao {
        return getSessionDatabase2().getExternalSourceDao()
    }

    fun getExtraElementDao(): ExtraElementDao {
        return getSessionDatabase1().getExtraElementDao()
    }

    fun getFeedCacheEntityDao(): FeedCacheEntityDao {
        return getSessionDatabase3().getFeedCacheEntityDao()
    }

    fun getFrequencyStateDao(): FrequencyStateDao {
        return getUserDatabase().getFrequencyStateDao()
    }

    fun getGalleryAdapterItemsDao(): GalleryAdapterItemsDao {
        return getSessionDatabase2().getGalleryAdapterItemsDao()
    }

    fun getGalleryStateDao(): GalleryStateDao {
        return getSessionDatabase2().getGalleryStateDao()
    }

    fun getGarlaVelJsonEntityDao(): GarlaVelJsonEntityDao {
        return getSessionDatabase2().getGarlaVelJsonEntityDao()
    }

    fun getInAppPurchaseDao(): InAppPurchaseDao {
        return getSessionDatabase2().getInAppPurchaseDao()
    }

    fun getMapsDao(): MapsDao {
        return getSessionDatabase1().getMapsDao()
    }

    fun getMyCommentedEntityDao(): MyCommentedEntityDao {
        return getSessionDatabase2().getMyCommentedEntityDao()
    }

    fun getNewsEntityDao(): NewsEntityDao {
        return getSessionDatabase3().getNewsEntityDao()
    }

    fun getNewsFeedEntityDao(): NewsFeedEntityDao {
        return getSessionDatabase2().getNewsFeedEntityDao()
    }

    fun getNextIssueTimeDao(): NextIssueTimeDao {
        return getUserDatabase().getNextIssueTimeDao()
    }

    fun getPhoneStateDao(): PhoneStateDao {
        return getSessionDatabase2().getPhoneStateDao()
    }

    fun getProfileDao(): ProfileDao {
        return getSessionDatabase3().getProfileDao()
    }

    fun getReadsDao(): ReadsDao {
        return getInstallationDatabase().getReadsDao()
    }

    /**
     * Recent searches are kept in the user database, not the search session database, so
     * dropSessionCache leaves them in place.
     */
    fun getRecentSearchDao(): ExploreTwoRecentSearchDao {
        return getUserDatabase().getRecentSearchDao()
    }

    fun getRecentTagsDao(): RecentTagsDao {
        return getSessionDatabase1().getRecentTagsDao()
    }

    fun getRepliesFeedCacheEntityDao(): RepliesFeedEntityDao {
        return getSessionDatabase3().getRepliesFeedEntityDao()
    }

    /**
     * Search data lives in its own search session database, which dropSessionCache clears along
     * with the three numbered session databases.
     */
    fun getSearchDao(): SearchDao {
        return getSearchDatabase().getSearchDao()
    }

    fun getStorageInfoDao(): StorageInfoDao {
        return getInstallationDatabase().getStorageInfoDao()
    }

    fun getUnsentIdsDao(): UnsentIdsDao {
        return getInstallationDatabase().getUnsentIdsDao()
    }

    /**
     * The user DAO comes from session database three rather than the user database, so its rows go
     * with dropSessionCache, not dropUserCache.
     */
    fun getUserDao(): UserDao {
        return getSessionDatabase3().getUserDao()
    }

    /**
     * Work logs, like reads, storage info and unsent ids, come from the installation database and
     * survive both drops.
     */
    fun getWorkLogsDao(): WorkLogsEntityDao {
        return getInstallationDatabase().getWorkLogsEntityDao()
    }

    /**
     * Clears every table in the three session databases and then the search one, leaving the user
     * and installation databases untouched. The calls run one after another, so if one throws, the
     * databases cleared before it are already empty.
     */
    fun dropSessionCache() {
        getSessionDatabase1().clearAllTables()
        getSessionDatabase2().clearAllTables()
        getSessionDatabase3().clearAllTables()
        getSearchDatabase().clearAllTables()
    }

    /**
     * Clears only the user database, so counters, frequency state, next issue time and recent
     * searches go, while session data stays.
     */
    fun dropUserCache() {
        getUserDatabase().clearAllTables()
    }

    /**
     * The as cast throws ClassCastException if the value from DatabasesProvider is not an
     * InstallationDatabase; the other private getters follow the same pattern for their own types.
     */
    private fun getInstallationDatabase(): InstallationDatabase {
        return DatabasesProvider.getInstallationDatabase(context).value as InstallationDatabase
    }

    private fun getSearchDatabase(): SearchSessionDatabase {
        return DatabasesProvider.getSearchSessionDatabase(context).value as SearchSessionDatabase
    }

    private fun getSessionDatabase1(): SessionDatabase1 {
        return DatabasesProvider.getSessionDatabase1(context).value as SessionDatabase1
    }

    private fun getSessionDatabase2(): SessionDatabase2 {
        return DatabasesProvider.getSessionDatabase2(context).value as SessionDatabase2
    }

    private fun getSessionDatabase3(): SessionDatabase3 {
        return DatabasesProvider.getSessionDatabase3(context).value as SessionDatabase3
    }

    private fun getUserDatabase(): UserDatabase {
        return DatabasesProvider.getUserDatabase(context).value as UserDatabase
    }
}
