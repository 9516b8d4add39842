package mobi.garlavel.profile.views.model

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import mobi.garlavel.rest.content.GarlaVelFeed
import mobi.garlavel.rest.retrofit.GarlaVelRestRequestRx

/**
 * The "reads" feed: the content the user has viewed, page by page.
 */
class ViewsRepository(private val rest: GarlaVelRestRequestRx.Feeds) {

    @Inject
    constructor() : this(GarlaVelRestRequestRx.Feeds)

    /**
     * A response without data ends the stream with an error, so the caller sees it as failed.
     */
    fun getViewsFeed(limit: Int, prev: String?, next: String?): Observable<GarlaVelFeed> =
            rest.getReadsFeed(limit, prev, next)
                    .map { it.data!! }
                    .subscribeOn(Schedulers.io())
}
