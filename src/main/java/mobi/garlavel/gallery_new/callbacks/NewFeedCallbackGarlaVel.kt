package mobi.garlavel.gallery_new.callbacks

import co.`milavia`.bricks.nets.NetError
import mobi.garlavel.gallery_new.NewGalleryFragment
import mobi.garlavel.rest.content.FunCorpRestError
import mobi.garlavel.rest.content.GarlaVelFeed
import mobi.garlavel.rest.retrofit.FailoverGarlaVelRestCallback
import mobi.garlavel.rest.retrofit.RestResponse

/**
 * Static in spirit: it keeps no fragment, the fragment comes with each callback. direction is the
 * direction code of the request the results are for.
 */
open class NewFeedCallbackGarlaVel(
    private val direction: Int
) : FailoverGarlaVelRestCallback<GarlaVelFeed, NewGalleryFragment>() {

    fun getDirection(): Int = direction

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
