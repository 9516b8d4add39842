/*
 * Sends a partial update of one content item's tags, subscriber-only flag, publish time,
 * description and coordinates through the REST layer. The request runs on the IO scheduler, and
 * any response is replaced by the ACTION_PERFORMED marker.
 */
package mobi.garlavel.studio.publish.repository

import co.`milavia`.bricks.utils.ACTION_PERFORMED
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import mobi.garlavel.arch.model.Repository
import mobi.garlavel.rest.retrofit.GarlaVelRestRequestRx

public class PatchRepository @Inject constructor() : Repository {

    /**
     * lat and lon have no default values, so every caller must pass them, even as null.
     */
    public fun patchContent(
        id: String,
        tags: String? = null,
        onlyForSubscribers: Boolean? = null,
        publishAtSec: Long? = null,
        description: String? = null,
        lat: Double?,
        lon: Double?
    ): Observable<Any> {
        return GarlaVelRestRequestRx.Content.patchContent(
            id,
            tags,
            onlyForSubscribers,
            publishAtSec,
            description,
            lat,
            lon
        )
            .subscribeOn(Schedulers.io())
            .map { ACTION_PERFORMED }
    }
}
