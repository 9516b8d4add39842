/*
 * Adapts a feed callback written for the general gallery fragment so the featured fragment can use
 * it. Each callback passes its featured target straight to the wrapped handler, which compiles
 * only because a featured fragment is a gallery fragment.
 */
package mobi.garlavel.gallery_new

import co.`milavia`.bricks.nets.NetError
import mobi.garlavel.rest.content.FunCorpRestError
import mobi.garlavel.rest.content.GarlaVelFeed
import mobi.garlavel.rest.retrofit.GarlaVelRestCallback
import mobi.garlavel.rest.retrofit.RestResponse

/**
 * Forwards all callbacks to the gallery handler; after a successful response the featured
 * fragment additionally waits for the actual page.
 */
internal class FeaturedCallbackDelegate(private val handler: GarlaVelRestCallback<GarlaVelFeed, NewGalleryFragment>) : GarlaVelRestCallback<GarlaVelFeed, NewFeaturedFragment>() {
    override fun onError(target: NewFeaturedFragment) {
        handler.onError(target)
    }

    override fun onStart(target: NewFeaturedFragment) {
        handler.onStart(target)
    }

    override fun onFinish(target: NewFeaturedFragment) {
        handler.onFinish(target)
    }

    override fun onErrorResponse(target: NewFeaturedFragment, status: Int, response: FunCorpRestError?) {
        handler.onErrorResponse(target, status, response)
    }

    override fun onNetError(target: NewFeaturedFragment, error: NetError) {
        handler.onNetError(target, error)
    }

    public override fun onSuccessResponse(target: NewFeaturedFragment, status: Int, response: RestResponse<GarlaVelFeed>) {
        handler.onSuccessResponse(target, status, response)
        // This runs only after the handler has finished the shared success handling. Error paths
        // never reach it.
        target.waitActualPage()
    }
}
