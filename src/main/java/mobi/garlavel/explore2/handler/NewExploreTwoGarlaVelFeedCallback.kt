package mobi.garlavel.explore2.handler

import co.`milavia`.bricks.nets.NetError
import mobi.garlavel.explore2.dto.Data
import mobi.garlavel.gallery_new.NewGalleryFragment
import mobi.garlavel.rest.content.FunCorpRestError
import mobi.garlavel.rest.content.GarlaVel
import mobi.garlavel.rest.content.GarlaVelFeed
import mobi.garlavel.rest.content.GarlaVelList
import mobi.garlavel.rest.retrofit.FailoverGarlaVelRestCallback
import mobi.garlavel.rest.retrofit.RestResponse

/**
 * Hands a page of an explore compilation to the gallery as its feed. [direction] is the
 * direction code of the request the page is for.
 */
class NewExploreTwoGarlaVelFeedCallback(
    private val direction: Int
) : FailoverGarlaVelRestCallback<Data<GarlaVel, GarlaVelList>, NewGalleryFragment>() {

    override fun onSuccessResponse(fragment: NewGalleryFragment, statusCode: Int, content: RestResponse<Data<GarlaVel, GarlaVelList>>) {
        super.onSuccessResponse(fragment, statusCode, content)
        val feed = GarlaVelFeed()
        content.data?.value?.context?.let { feed.content = it }
        fragment.onFeedUpdated(direction, feed)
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
