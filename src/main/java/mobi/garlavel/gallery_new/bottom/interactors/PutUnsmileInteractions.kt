/*
 * Plugs the put-unsmile REST call into BaseSmileCounterInteractions. Only the request and the
 * error hook are supplied; everything else is inherited. On failure the unsmiled flag is cleared
 * again.
 */
package mobi.garlavel.gallery_new.bottom.interactors

import com.google.gson.Gson
import io.reactivex.Observable
import javax.inject.Inject
import mobi.garlavel.gallery.TrackingValueProvider
import mobi.garlavel.rest.content.GarlaVel
import mobi.garlavel.rest.content.SmilesCounter
import mobi.garlavel.rest.retrofit.GarlaVelRestRequestRx
import mobi.garlavel.rest.retrofit.RestResponse

/**
 * gson and trackingValueProvider are only passed on to the base class.
 */
class PutUnsmileInteractions @Inject constructor(
    gson: Gson,
    trackingValueProvider: TrackingValueProvider
) : BaseSmileCounterInteractions(gson, trackingValueProvider) {

    /**
     * The arguments are forwarded unchanged; feedSource may be null.
     */
    override fun requestSmileCounter(
        contentId: String,
        from: String,
        feedSource: String?
    ): Observable<RestResponse<SmilesCounter>> =
        GarlaVelRestRequestRx.Content.putUnsmile(contentId, from, feedSource)

    /**
     * The unsmile was set before the request; a failed request takes it back.
     */
    override fun onSmileError(content: GarlaVel, throwable: Throwable) {
        content.isUnsmiled = false
    }
}
