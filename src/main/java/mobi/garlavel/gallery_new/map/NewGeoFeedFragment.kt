/*
 * Gallery fragment that shows the geo feed, limited to the content ids passed in its arguments.
 * newInstance only sets the given bundle as arguments, so that bundle must carry the ids under
 * CONTENT_IDS. The toolbar builds on the parent's decoration and adds a back arrow and a title.
 * Its requester changes only how the feed request is sent, so paging and limits stay with the base
 * requester.
 */
package mobi.garlavel.gallery_new.map

import android.os.Bundle
import mobi.garlavel.R
import mobi.garlavel.gallery.GalleryRequester
import mobi.garlavel.gallery.requester.NewGarlaVelFeedGalleryRequester
import mobi.garlavel.gallery_new.NewGalleryFragment
import mobi.garlavel.main.toolbar.ToolbarDecoration
import mobi.garlavel.main.toolbar.ToolbarState
import mobi.garlavel.rest.content.GarlaVelFeed
import mobi.garlavel.rest.retrofit.GarlaVelRestCallback
import mobi.garlavel.rest.retrofit.GarlaVelRestRequest
import mobi.garlavel.util.kotlin.fragmentArgument

class NewGeoFeedFragment : NewGalleryFragment() {
    /**
     * Read from the arguments under CONTENT_IDS, as a String, and passed on with every feed
     * request.
     */
    private val contentIds by fragmentArgument<String>(CONTENT_IDS)

    companion object {
        const val TAG = "GeoFeedFragment"
        const val CONTENT_IDS = "mobi.garlavel.map.gallery.GeoFeedFragment.CONTENT_IDS"

        fun newInstance(args: Bundle): NewGeoFeedFragment {
            return NewGeoFeedFragment().apply {
                arguments = args
            }
        }
    }

    /**
     * Starts from the parent's builder, then sets title, back icon and BACK state, and clears any
     * custom layout.
     */
    override fun getDefaultToolbarDecoration(): ToolbarDecoration.Builder {
        return super.getDefaultToolbarDecoration()
            .showTitle(true)
            .title(getString(R.string.map_geo_feed_title))
            .navIconRes(R.drawable.arrow_back)
            .customLayoutRes(null)
            .state(ToolbarState.BACK)
    }

    /**
     * Both this value and the tracking category are "geo".
     */
    override fun getFromParam() = "geo"

    override fun getTrackingCategory(): String = "geo"

    /**
     * The anonymous requester overrides only sendFeedRequest; prev, next and limit arrive from the
     * base requester.
     */
    override fun createRequester(): GalleryRequester<*, NewGalleryFragment> {
        return object : NewGarlaVelFeedGalleryRequester(this) {
            override fun sendFeedRequest(
                prev: String?,
                next: String?,
                limit: Int,
                handler: GarlaVelRestCallback<GarlaVelFeed, NewGalleryFragment>
            ) {
                // The qualified receiver is needed because this runs inside the anonymous
                // requester; contentIds limits the geo feed request.
                GarlaVelRestRequest.Feeds.getNewGeoFeed(this@NewGeoFeedFragment, feedTaskTag, limit, prev, next, contentIds, handler)
            }
        }
    }

}
