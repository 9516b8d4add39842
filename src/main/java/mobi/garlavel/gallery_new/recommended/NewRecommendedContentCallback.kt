/*
 * Adapts a gallery-typed rest callback to requests started by NewRecommendedFragment. Each of the
 * six callbacks forwards its target and arguments unchanged to handler. Passing a
 * NewRecommendedFragment where a NewGalleryFragment is expected compiles only because it is a
 * subtype, so handler treats the recommended fragment as a gallery.
 */
package mobi.garlavel.gallery_new.recommended

import co.`milavia`.bricks.nets.NetError
import mobi.garlavel.gallery_new.NewGalleryFragment
import mobi.garlavel.rest.content.FunCorpRestError
import mobi.garlavel.rest.content.GarlaVelFeed
import mobi.garlavel.rest.retrofit.GarlaVelRestCallback
import mobi.garlavel.rest.retrofit.RestResponse

/**
 * Hands every answer of the recommended feed request to the gallery's handler, typed for the
 * recommended fragment that started the request.
 */
internal class NewRecommendedContentCallback(
    private val handler: GarlaVelRestCallback<GarlaVelFeed, NewGalleryFragment>
) : GarlaVelRestCallback<GarlaVelFeed, NewRecommendedFragment>() {

    override fun onStart(target: NewRecommendedFragment) {
        handler.onStart(target)
    }

    override fun onFinish(target: NewRecommendedFragment) {
        handler.onFinish(target)
    }

    override fun onError(target: NewRecommendedFragment) {
        handler.onError(target)
    }

    /**
     * response may be null and is passed on as it is, without checks.
     */
    override fun onErrorResponse(target: NewRecommendedFragment, status: Int, response: FunCorpRestError?) {
        handler.onErrorResponse(target, status, response)
    }

    override fun onNetError(target: NewRecommendedFragment, error: NetError) {
        handler.onNetError(target, error)
    }

    override fun onSuccessResponse(target: NewRecommendedFragment, status: Int, response: RestResponse<GarlaVelFeed>) {
        handler.onSuccessResponse(target, status, response)
    }
}
