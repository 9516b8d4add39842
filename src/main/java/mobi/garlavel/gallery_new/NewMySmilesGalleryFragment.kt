/*
 * Gallery screen for the feed fetched by getMySmiles. It reuses the gallery fragment and changes
 * only the toolbar, the tracking identifiers, the fullscreen rule and the feed request. Its
 * requester sends each page request with prev and next markers and a limit, through the users
 * endpoint, using the fragment's feed task tag and the handler the requester supplies.
 */
package mobi.garlavel.gallery_new

import android.os.Bundle
import mobi.garlavel.R
import mobi.garlavel.gallery.GalleryRequester
import mobi.garlavel.gallery.requester.NewGarlaVelFeedGalleryRequester
import mobi.garlavel.main.toolbar.ToolbarDecoration
import mobi.garlavel.main.toolbar.ToolbarState
import mobi.garlavel.rest.content.GarlaVelFeed
import mobi.garlavel.rest.retrofit.GarlaVelRestCallback
import mobi.garlavel.rest.retrofit.GarlaVelRestRequest

class NewMySmilesGalleryFragment : NewGalleryFragment() {
    override fun getDefaultToolbarDecoration(): ToolbarDecoration.Builder {
        // The toolbar gets a titled back-arrow state with no custom layout.
        // setTransparentToolbarIfNeeded then receives the builder and may adjust it before it is
        // returned.
        return super.getDefaultToolbarDecoration().showTitle(true)
                .let {
                    setTransparentToolbarIfNeeded(it
                            .title(getString(R.string.feed_my_smiles_title))
                            .navIconRes(R.drawable.arrow_back)
                            .customLayoutRes(null)
                            .state(ToolbarState.BACK)
                    )
                }
    }

    override fun getFromParam() = "my-smiles"

    override fun getTrackingCategory() = TRACKING_CATEGORY

    /**
     * Fullscreen support follows the vertical barrel feed criterion rather than a fixed value.
     */
    override fun isFullscreenSupporting() = verticalFeedBarrelCriterion.isVerticalBarrelFeedEnabled

    override fun createRequester(): GalleryRequester<*, NewGalleryFragment> = object : NewGarlaVelFeedGalleryRequester(this) {
        override fun sendFeedRequest(prev: String?, next: String?, limit: Int, handler: GarlaVelRestCallback<GarlaVelFeed, NewGalleryFragment>) {
            GarlaVelRestRequest.Users.getMySmiles(this@NewMySmilesGalleryFragment, feedTaskTag, limit, prev, next, handler)
        }
    }

    companion object {

        private const val TRACKING_CATEGORY = "mysmiles"

        /**
         * Arguments are attached through the fragment's arguments bundle, so the platform can
         * recreate the fragment with the same bundle.
         */
        fun newInstance(args: Bundle?): NewMySmilesGalleryFragment {
            return NewMySmilesGalleryFragment().apply { arguments = args }
        }
    }
}
