/*
 * Reports an element as viewed through the feeds REST call and returns a Unit stream subscribed on
 * the IO scheduler, so the response body never reaches callers.
 */
package mobi.garlavel.gallery.items.elements.viewed

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import mobi.garlavel.rest.retrofit.GarlaVelRestRequestRx
import mobi.garlavel.rest.retrofit.RestResponse

class ViewedElementsRepository(private val rest: GarlaVelRestRequestRx.Feeds) {

    @Inject
    constructor() : this(GarlaVelRestRequestRx.Feeds)

    fun putViewedElement(id: String): Observable<Unit> =
            rest.putViewedElement(id)
                    .map { it.mapToUnit() }
                    .subscribeOn(Schedulers.io())

    private fun RestResponse<*>.mapToUnit() {}
}
