package mobi.garlavel.explore2.ui.fragment.search.gallery.handler

import co.`milavia`.bricks.nets.NetError
import mobi.garlavel.explore2.dto.ActiveTab
import mobi.garlavel.gallery_new.NewGalleryFragment
import mobi.garlavel.rest.content.FunCorpRestError
import mobi.garlavel.rest.content.GarlaVelFeed
import mobi.garlavel.rest.content.GarlaVelList
import mobi.garlavel.rest.retrofit.FailoverGarlaVelRestCallback
import mobi.garlavel.rest.retrofit.RestResponse

/**
 * Hands a page of search results to the search gallery as its feed: the contents of the first
 * content compilation of the searched tab. [direction] is the direction code of the request.
 */
class NewExploreTwoSearchGarlaVelFeedCallback(
    private val direction: Int
) : FailoverGarlaVelRestCallback<ActiveTab, NewGalleryFragment>() {

    override fun onSuccessResponse(fragment: NewGalleryFragment, statusCode: Int, content: RestResponse<ActiveTab>) {
        super.onSuccessResponse(fragment, statusCode, content)
        val feed = GarlaVelFeed()
        content.data?.compilations
            ?.firstNotNullOfOrNull { it.value.context as? GarlaVelList }
            ?.let { feed.content = it }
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
