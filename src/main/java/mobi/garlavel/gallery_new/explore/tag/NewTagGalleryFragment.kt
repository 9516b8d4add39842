/*
 * Shows the posts found by a tag search as a gallery feed. The tag comes from the fragment's
 * explore params. It feeds the tracking value, the title and each page request. The requester
 * pages forward with the next cursor and the requested limit.
 */
package mobi.garlavel.gallery_new.explore.tag

import android.os.Bundle
import mobi.garlavel.gallery.GalleryRequester
import mobi.garlavel.gallery.explore.tag.TagParams
import mobi.garlavel.gallery.requester.NewGarlaVelFeedGalleryRequester
import mobi.garlavel.gallery_new.NewGalleryFragment
import mobi.garlavel.gallery_new.explore.NewExploreItemGalleryFragment
import mobi.garlavel.rest.content.GarlaVelFeed
import mobi.garlavel.rest.retrofit.GarlaVelRestCallback
import mobi.garlavel.rest.retrofit.GarlaVelRestRequest

/**
 * The gallery of the posts found by a tag, paged by the search's offset.
 */
class NewTagGalleryFragment : NewExploreItemGalleryFragment<TagParams>() {

    companion object {
        const val TAG = "TagGalleryFragment"

        /**
         * args is attached unchanged; exploreItemParams reads its TagParams from it under the
         * "ExploreItemParams" key.
         */
        fun newInstance(args: Bundle?): NewTagGalleryFragment {
            val fragment = NewTagGalleryFragment()
            // args is assigned even when it is null; exploreItemParams then has nothing to read.
            fragment.arguments = args
            return fragment
        }
    }

    override fun getTrackingCategory(): String = "tag"

    override fun getTrackingValue(): String? = exploreItemParams.tag

    override fun createRequester(): GalleryRequester<*, NewGalleryFragment> {
        return object : NewGarlaVelFeedGalleryRequester(this) {
            override fun sendFeedRequest(prev: String?, next: String?, limit: Int, handler: GarlaVelRestCallback<GarlaVelFeed, NewGalleryFragment>) {
                // A null tag returns before any request is made, so the handler is never called
                // and no page loads.
                val tag = exploreItemParams.tag ?: return
                // prev is not forwarded: only next moves the search, and null is passed for the
                // parameter after it.
                GarlaVelRestRequest.Search.searchContentByTag(this@NewTagGalleryFragment,
                        feedTaskTag, tag, limit, next, null, handler)
            }
        }
    }

    /**
     * For example, tag "cats" gives "#cats", and a null tag gives just "#".
     */
    override val exploreTitle: String
        get() = "#" + exploreItemParams.tag.orEmpty()
}
