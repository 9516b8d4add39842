package mobi.garlavel.gallery.requester

import co.`milavia`.bricks.nets.NetError
import mobi.garlavel.gallery.NewDefaultGalleryRequester
import mobi.garlavel.gallery_new.NewGalleryFragment
import mobi.garlavel.rest.content.FunCorpRestError
import mobi.garlavel.rest.content.GarlaVelFeed
import mobi.garlavel.rest.retrofit.FailoverGarlaVelRestCallback
import mobi.garlavel.rest.retrofit.GarlaVelRestCallback
import mobi.garlavel.rest.retrofit.RestResponse

/**
 * Requests content feeds for a gallery; each screen supplies the REST call in sendFeedRequest.
 * Results go back to the gallery fragment with the direction of the request.
 */
abstract class NewGarlaVelFeedGalleryRequester(
    galleryFragment: NewGalleryFragment
) : NewDefaultGalleryRequester<GarlaVelFeed>(galleryFragment) {

    override fun createHandler(direction: Int): GarlaVelRestCallback<GarlaVelFeed, NewGalleryFragment> =
        FeedCallback(direction)

    /**
     * Static in spirit: it keeps no fragment, the fragment comes with each callback.
     */
    private class FeedCallback(
        private val direction: Int
    ) : FailoverGarlaVelRestCallback<GarlaVelFeed, NewGalleryFragment>() {

        override fun onSuccessResponse(fragment: NewGalleryFragment, statusCode: Int, content: RestResponse<GarlaVelFeed>) {
            super.onSuccessResponse(fragment, statusCode, content)
            fragment.onFeedUpdated(direction, content.data)
        }

        /**
         * The gallery may take the error over; otherwise the default error handling runs.
         */
        override fun onErrorResponse(fragment: NewGalleryFragment, errorCode: Int, error: FunCorpRestError?) {
            if (!fragment.onFeedErrorResponse(direction, errorCode, error)) {
                super.onErrorResponse(fragment, errorCode, error)
            }
        }

        override fun onNetError(fragment: NewGalleryFragment, netError: NetError) {
            if (!fragment.onFeedNetError(direction, netError)) {
                super.onNetError(fragment, netError)
            }
        }

        override fun onError(fragment: NewGalleryFragment) {
            super.onError(fragment)
            fragment.onFeedError(direction)
        }

        override fun onFinish(fragment: NewGalleryFragment) {
            super.onFinish(fragment)
            fragment.hideLoading()
        }
    }
}
