/*
 * Featured variant of the user gallery. It keeps the parent's toolbar, uid check, background and
 * fullscreen rule. It changes only the tracking identifiers and the feed source, which is the
 * featured timeline for the uid argument, fetched with paging markers and a limit.
 */
package mobi.garlavel.gallery_new

import android.os.Bundle
import mobi.garlavel.gallery.GalleryRequester
import mobi.garlavel.gallery.requester.NewGarlaVelFeedGalleryRequester
import mobi.garlavel.rest.content.GarlaVelFeed
import mobi.garlavel.rest.retrofit.GarlaVelRestCallback
import mobi.garlavel.rest.retrofit.GarlaVelRestRequest

class NewUserFeaturedGalleryFragment : NewUserGalleryFragment() {

    override fun getFromParam() = "userfeat"

    /**
     * Here the from value and the tracking category are the same literal, replacing the parent's
     * "prof" values.
     */
    override fun getTrackingCategory() = "userfeat"

    override fun createRequester(): GalleryRequester<*, NewGalleryFragment> = object : NewGarlaVelFeedGalleryRequester(this) {
        override fun sendFeedRequest(prev: String?, next: String?, limit: Int, handler: GarlaVelRestCallback<GarlaVelFeed, NewGalleryFragment>) {
            GarlaVelRestRequest.Timelines.getUserFeatured(this@NewUserFeaturedGalleryFragment, feedTaskTag, uid, limit, prev, next, handler)
        }
    }

    companion object {

        fun newInstance(args: Bundle?): NewUserFeaturedGalleryFragment {
            return NewUserFeaturedGalleryFragment().apply {
                arguments = args
            }
        }
    }
}
