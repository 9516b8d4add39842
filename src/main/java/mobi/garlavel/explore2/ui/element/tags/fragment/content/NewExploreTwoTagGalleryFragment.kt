/*
 * Shows the contents of one tag as a gallery, reading its params as TagParams. The title, the from
 * parameter and the tracking value all come from the tag, with a null tag becoming an empty
 * string. createRequester swaps in a feed requester that searches contents by tag, passing the
 * requested limit and the next cursor. When the tag is null, no request is sent.
 */
package mobi.garlavel.explore2.ui.element.tags.fragment.content

import android.os.Bundle
import mobi.garlavel.explore2.ui.element.content.fragment.content.NewExploreTwoGalleryFragment
import mobi.garlavel.gallery.GalleryRequester
import mobi.garlavel.gallery.explore.tag.TagParams
import mobi.garlavel.gallery.requester.NewGarlaVelFeedGalleryRequester
import mobi.garlavel.gallery_new.NewGalleryFragment
import mobi.garlavel.main.toolbar.ToolbarDecoration
import mobi.garlavel.rest.content.GarlaVelFeed
import mobi.garlavel.rest.retrofit.GarlaVelRestCallback
import mobi.garlavel.rest.retrofit.GarlaVelRestRequest

/**
 * The gallery of the contents of a tag opened from explore, paged by the tag search's offset.
 */
class NewExploreTwoTagGalleryFragment : NewExploreTwoGalleryFragment() {

    /**
     * The cast throws if the arguments hold other params than a tag's.
     */
    private val tagParams: TagParams
        get() = itemParams as TagParams

    /**
     * A tag of "cats" gives the title "#cats"; a null tag gives "#".
     */
    override fun getDefaultToolbarDecoration(): ToolbarDecoration.Builder =
        super.getDefaultToolbarDecoration().title("#" + tagParams.tag.orEmpty())

    /**
     * The tag "cats" gives "tag:cats".
     */
    override fun getFromParam(): String = "tag:" + tagParams.tag.orEmpty()

    override fun getTrackingCategory(): String = "tag"

    override fun getTrackingValue(): String = tagParams.tag.orEmpty()

    override fun createRequester(): GalleryRequester<*, NewGalleryFragment> =
        object : NewGarlaVelFeedGalleryRequester(this) {
            override fun sendFeedRequest(prev: String?, next: String?, limit: Int, handler: GarlaVelRestCallback<GarlaVelFeed, NewGalleryFragment>) {
                // With no tag, the method returns before any request is made, so the handler is
                // never called.
                val tag = tagParams.tag ?: return
                // The request is tied to this fragment and the requester's feedTaskTag. It passes
                // the tag, the limit and the next cursor, and null in the following argument.
                GarlaVelRestRequest.Search.searchContentByTag(this@NewExploreTwoTagGalleryFragment,
                    feedTaskTag, tag, limit, next, null, handler)
            }
        }

    companion object {
        const val TAG = "NewExploreTwoTagGalleryFragment"

        /**
         * args must carry the tag's TagParams under "ExploreItemParams".
         */
        fun newInstance(args: Bundle?): NewExploreTwoTagGalleryFragment =
            NewExploreTwoTagGalleryFragment().apply { arguments = args }
    }
}
