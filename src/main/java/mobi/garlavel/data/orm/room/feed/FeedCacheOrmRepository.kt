package mobi.garlavel.data.orm.room.feed

import androidx.annotation.WorkerThread
import co.`milavia`.bricks.SoftAssert
import com.google.gson.Gson
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import mobi.garlavel.data.orm.ResourceResult
import mobi.garlavel.gallery.state.GarlaVelFeedCache
import mobi.garlavel.orm.dao.FeedCacheEntityDao
import mobi.garlavel.orm.entity.FeedCacheEntity
import mobi.garlavel.rest.content.GarlaVelFeed

/**
 * Keeps the feed a grid screen showed, with its scroll position, so the screen comes back as it
 * was. id names the screen and its owner.
 */
class FeedCacheOrmRepository @Inject constructor(
    private val feedCacheEntityDao: FeedCacheEntityDao,
    private val gson: Gson
) {

    /**
     * The result holds null when nothing is kept under this id.
     */
    @WorkerThread
    fun fetchData(id: String): ResourceResult<GarlaVelFeedCache> {
        val cache = feedCacheEntityDao.query(id)?.let {
            GarlaVelFeedCache(gson.fromJson(it.feedJson, GarlaVelFeed::class.java), it.position)
        }
        return ResourceResult(cache)
    }

    /**
     * Writes on the IO scheduler; a failure is reported, not thrown.
     */
    fun saveDataAsync(data: GarlaVelFeedCache, id: String) {
        val entity = FeedCacheEntity(id, gson.toJson(data.feed), data.cachedPosition)
        Completable.fromAction { feedCacheEntityDao.insert(entity) }
            .subscribeOn(Schedulers.io())
            .subscribe({ }, { SoftAssert.fail(it) })
    }
}
