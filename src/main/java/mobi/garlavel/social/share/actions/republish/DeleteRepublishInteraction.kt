/*
 * Undoes a republication by sending the delete request through the content repository. If the
 * request fails, it restores the flag and counter that the caller had lowered.
 */
package mobi.garlavel.social.share.actions.republish

import com.google.gson.Gson
import io.reactivex.Observable
import javax.inject.Inject
import mobi.garlavel.data.orm.room.content.GarlaVelContentRepository
import mobi.garlavel.gallery.TrackingValueProvider
import mobi.garlavel.rest.content.GarlaVel
import mobi.garlavel.rest.content.RepublishedCounter
import mobi.garlavel.rest.retrofit.RestResponse

class DeleteRepublishInteraction @Inject constructor(
    private val contentRepository: GarlaVelContentRepository,
    gson: Gson,
    trackingValueProvider: TrackingValueProvider
) : BaseRepublishedCounterInteractions(gson, trackingValueProvider) {

    /**
     * A null feedSource is passed through as is.
     */
    override fun requestRepublish(
        cid: String,
        from: String,
        feedSource: String?
    ): Observable<RestResponse<RepublishedCounter>> =
        contentRepository.deleteRepublish(cid, from, feedSource)

    /**
     * Rolls back the decrement made before the request: the content counts as republished again.
     */
    override fun onRepublishError(content: GarlaVel, throwable: Throwable) {
        content.isRepublished = true
        // Adds one to the locally held count, for example 4 back to 5. On success the server's
        // number replaces the count instead.
        content.num.republished++
    }
}
