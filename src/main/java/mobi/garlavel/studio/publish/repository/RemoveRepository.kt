/*
 * Deletes a content item by id through the REST layer on the IO scheduler. Each response is mapped
 * to the ACTION_PERFORMED marker, so callers learn only that the deletion finished.
 */
package mobi.garlavel.studio.publish.repository

import co.`milavia`.bricks.utils.ACTION_PERFORMED
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import mobi.garlavel.arch.model.Repository
import mobi.garlavel.rest.retrofit.GarlaVelRestRequestRx

public class RemoveRepository @Inject constructor() : Repository {

    public fun removeContent(id: String): Observable<Any> {
        return GarlaVelRestRequestRx.Content.deleteContent(id)
            .subscribeOn(Schedulers.io())
            .map { ACTION_PERFORMED }
    }
}
