/*
 * Supplies the network request and the failure rollback for republishing within the shared counter
 * interaction base. requestRepublish passes the content id, source and feed source to the content
 * repository. onRepublishError undoes an optimistic local republish.
 */
package mobi.garlavel.social.share.actions.republish

import co.`milavia`.bricks.utils.HttpResponseCode
import com.google.gson.Gson
import io.reactivex.Observable
import javax.inject.Inject
import mobi.garlavel.data.orm.room.content.GarlaVelContentRepository
import mobi.garlavel.gallery.TrackingValueProvider
import mobi.garlavel.rest.FunCorpRestErrorException
import mobi.garlavel.rest.content.GarlaVel
import mobi.garlavel.rest.content.RepublishedCounter
import mobi.garlavel.rest.retrofit.RestResponse

class RepublishInteraction @Inject constructor(
    private val contentRepository: GarlaVelContentRepository,
    gson: Gson,
    trackingValueProvider: TrackingValueProvider
) : BaseRepublishedCounterInteractions(gson, trackingValueProvider) {

    override fun requestRepublish(
        cid: String,
        from: String,
        feedSource: String?
    ): Observable<RestResponse<RepublishedCounter>> =
        contentRepository.republish(cid, from, feedSource)

    /**
     * The counter is always decremented, floored at zero, but the flag stays true when the server
     * reports the item as already republished. Example: count 5 with a 403 "already_republished"
     * leaves flag true and count 4.
     */
    override fun onRepublishError(content: GarlaVel, throwable: Throwable) {
        if (!isAlreadyRepublishedError(throwable)) {
            content.isRepublished = false
        }
        val num = content.num
        if (num.republished > 0)
            num.republished--
    }

    /**
     * Any other exception type, or a null rest error, yields false, so the flag is reset.
     */
    private fun isAlreadyRepublishedError(throwable: Throwable): Boolean =
        (throwable as? FunCorpRestErrorException)?.let {
            it.funCorpRestError?.let { restError ->
                restError.status == HttpResponseCode.FORBIDDEN.code &&
                        restError.error == "already_republished"
            }
        } ?: false
}
