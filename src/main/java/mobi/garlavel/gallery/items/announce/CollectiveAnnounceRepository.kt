package mobi.garlavel.gallery.items.announce

import co.`milavia`.bricks.utils.RxResult
import io.reactivex.Observable
import javax.inject.Inject
import mobi.garlavel.data.orm.room.feed.FeedCacheOrmRepository
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.gallery.state.GarlaVelFeedCache
import mobi.garlavel.rest.content.GarlaVel
import mobi.garlavel.rest.retrofit.GarlaVelRestRequestRx

/**
 * The top of the collective for an announce. A feed kept under the tag is shown as it is;
 * otherwise it is requested and kept under the tag for the next time.
 */
@FragmentScope
class CollectiveAnnounceRepository @Inject constructor(
    private val feedCacheOrmRepository: FeedCacheOrmRepository
) {

    fun getCollectiveContent(tag: String): Observable<RxResult<List<GarlaVel>>> =
        Observable.fromCallable { feedCacheOrmRepository.fetchData(tag).result?.feed?.getList().orEmpty() }
            .flatMap { cached ->
                if (cached.isNotEmpty()) {
                    Observable.just(cached)
                } else {
                    GarlaVelRestRequestRx.Feeds.topCollective
                        .map { response ->
                            val feed = response.data
                            feedCacheOrmRepository.saveDataAsync(GarlaVelFeedCache(feed, 0), tag)
                            feed?.getList().orEmpty()
                        }
                }
            }
            .map { RxResult<List<GarlaVel>>(it) }
            .onErrorReturn { RxResult(it) }
}
