/*
 * Turns each DAO getter of DaoProvider into its own Dagger binding, so a class asks for the one
 * DAO it uses instead of the whole provider. Every method takes only DaoProvider and keeps no
 * state. No method has a scope, so each injection calls the getter again, and any sharing of DAO
 * instances comes from DaoProvider.
 */
package mobi.garlavel.di.module

import dagger.Module
import dagger.Provides

import mobi.garlavel.data.dao.UserDao
import mobi.garlavel.data.orm.room.analytics.logs.StorageInfoDao
import mobi.garlavel.explore2.ui.fragment.search.recent.dao.ExploreTwoRecentSearchDao
import mobi.garlavel.orm.dao.CommentCacheEntityDao
import mobi.garlavel.orm.dao.CommentsFeedCacheEntityDao
import mobi.garlavel.orm.dao.ContentDao
import mobi.garlavel.orm.dao.CountersDao
import mobi.garlavel.orm.dao.ElementDao
import mobi.garlavel.orm.dao.ExtraElementDao
import mobi.garlavel.orm.dao.FeedCacheEntityDao
import mobi.garlavel.orm.dao.FrequencyStateDao
import mobi.garlavel.orm.dao.GalleryAdapterItemsDao
import mobi.garlavel.orm.dao.GalleryStateDao
import mobi.garlavel.orm.dao.GarlaVelJsonEntityDao
import mobi.garlavel.orm.dao.MapsDao
import mobi.garlavel.orm.dao.MyCommentedEntityDao
import mobi.garlavel.orm.dao.NextIssueTimeDao
import mobi.garlavel.orm.dao.ProfileDao
import mobi.garlavel.orm.dao.RecentTagsDao
import mobi.garlavel.orm.dao.RepliesFeedEntityDao
import mobi.garlavel.orm.dao.SearchDao
import mobi.garlavel.orm.db.DaoProvider

/**
 * The DAOs that classes take directly. Each comes from DaoProvider, which opens its database on
 * first use; the database decides which cache drop wipes the DAO's rows.
 */
@Module
class DatabaseModule {

    /**
     * The methods are sorted by DAO type name. Adding a DAO takes a getter on DaoProvider and one
     * forwarding method here.
     */
    @Provides
    fun provideCommentCacheEntityDao(daoProvider: DaoProvider): CommentCacheEntityDao = daoProvider.getCommentCacheEntityDao()

    @Provides
    fun provideCommentsFeedCacheEntityDao(daoProvider: DaoProvider): CommentsFeedCacheEntityDao = daoProvider.getCommentsFeedCacheEntityDao()

    @Provides
    fun provideContentDao(daoProvider: DaoProvider): ContentDao = daoProvider.getContentDao()

    @Provides
    fun provideCountersDao(daoProvider: DaoProvider): CountersDao = daoProvider.getCountersDao()

    @Provides
    fun provideElementDao(daoProvider: DaoProvider): ElementDao = daoProvider.getElementDao()

    /**
     * Here the getter name differs from the type: ExploreTwoRecentSearchDao comes from
     * getRecentSearchDao.
     */
    @Provides
    fun provideExploreTwoRecentSearchDao(daoProvider: DaoProvider): ExploreTwoRecentSearchDao = daoProvider.getRecentSearchDao()

    @Provides
    fun provideExtraElementDao(daoProvider: DaoProvider): ExtraElementDao = daoProvider.getExtraElementDao()

    @Provides
    fun provideFeedCacheEntityDao(daoProvider: DaoProvider): FeedCacheEntityDao = daoProvider.getFeedCacheEntityDao()

    @Provides
    fun provideFrequencyStateDao(daoProvider: DaoProvider): FrequencyStateDao = daoProvider.getFrequencyStateDao()

    @Provides
    fun provideGalleryAdapterItemsDao(daoProvider: DaoProvider): GalleryAdapterItemsDao = daoProvider.getGalleryAdapterItemsDao()

    @Provides
    fun provideGalleryStateDao(daoProvider: DaoProvider): GalleryStateDao = daoProvider.getGalleryStateDao()

    @Provides
    fun provideGarlaVelJsonEntityDao(daoProvider: DaoProvider): GarlaVelJsonEntityDao = daoProvider.getGarlaVelJsonEntityDao()

    @Provides
    fun provideMapsDao(daoProvider: DaoProvider): MapsDao = daoProvider.getMapsDao()

    @Provides
    fun provideMyCommentedEntityDao(daoProvider: DaoProvider): MyCommentedEntityDao = daoProvider.getMyCommentedEntityDao()

    @Provides
    fun provideNextIssueTimeDao(daoProvider: DaoProvider): NextIssueTimeDao = daoProvider.getNextIssueTimeDao()

    @Provides
    fun provideProfileDao(daoProvider: DaoProvider): ProfileDao = daoProvider.getProfileDao()

    @Provides
    fun provideRecentTagsDao(daoProvider: DaoProvider): RecentTagsDao = daoProvider.getRecentTagsDao()

    /**
     * RepliesFeedEntityDao comes from getRepliesFeedCacheEntityDao, whose name has Cache while the
     * type's does not.
     */
    @Provides
    fun provideRepliesFeedEntityDao(daoProvider: DaoProvider): RepliesFeedEntityDao = daoProvider.getRepliesFeedCacheEntityDao()

    @Provides
    fun provideSearchDao(daoProvider: DaoProvider): SearchDao = daoProvider.getSearchDao()

    /**
     * StorageInfoDao and UserDao come from packages other than the orm DAOs, but they are taken
     * from the same DaoProvider in the same way.
     */
    @Provides
    fun provideStorageInfoDao(daoProvider: DaoProvider): StorageInfoDao = daoProvider.getStorageInfoDao()

    @Provides
    fun provideUserDao(daoProvider: DaoProvider): UserDao = daoProvider.getUserDao()
}
