/*
 * A gallery fragment that shows one compilation's feed, requested from a given content item. It
 * reads its ExploreItemParams lazily from the argument bundle under the key "ExploreItemParams".
 * The toolbar title, the tracking values and the feed request take compilationId, contentId and
 * title from those parameters after casting them to ExploreTwoGalleryParameters. createIntent
 * builds a launch intent that carries these parameters, and newInstance attaches a bundle as the
 * fragment's arguments. Arguments must therefore be set before any of these members are first
 * used. Each paging request goes through the requester from createRequester, which builds one
 * callback per direction.
 */
package mobi.garlavel.explore2.ui.element.content.fragment.content

import android.content.Intent
import android.os.Bundle
import mobi.garlavel.R
import mobi.garlavel.explore2.extension.toExploreTwoIntent
import mobi.garlavel.explore2.handler.NewExploreTwoGarlaVelFeedCallback
import mobi.garlavel.gallery.Gallery
import mobi.garlavel.gallery.GalleryRequester
import mobi.garlavel.gallery.NewDefaultGalleryRequester
import mobi.garlavel.gallery.explore.ExploreItemParams
import mobi.garlavel.gallery_new.NewGalleryFragment
import mobi.garlavel.main.toolbar.ToolbarDecoration
import mobi.garlavel.main.toolbar.ToolbarState
import mobi.garlavel.rest.content.GarlaVel
import mobi.garlavel.rest.content.GarlaVelList
import mobi.garlavel.rest.retrofit.GarlaVelRestCallback
import mobi.garlavel.rest.retrofit.GarlaVelRestRequest

open class NewExploreTwoGalleryFragment : NewGalleryFragment() {
    /**
     * This throws if the arguments are missing or lack the key. Because it is lazy, the bundle is
     * read once, on first access, and not at construction.
     */
    protected val itemParams: ExploreItemParams
            by lazy { requireArguments().getParcelable<ExploreItemParams>("ExploreItemParams")!! }


    /**
     * Returns null when the params are another ExploreItemParams subtype. Callers that use !! then
     * throw a NullPointerException, while the toolbar falls back to an empty title.
     */
    private fun getExploreParameters(): ExploreTwoGalleryParameters? =
        itemParams as? ExploreTwoGalleryParameters

    /**
     * Starts from the base decoration, sets a back arrow, the BACK state, a visible title and no
     * custom layout, then passes the result through setTransparentToolbarIfNeeded.
     */
    override fun getDefaultToolbarDecoration(): ToolbarDecoration.Builder =
        setTransparentToolbarIfNeeded(
            super.getDefaultToolbarDecoration()
                .showTitle(true)
                .title(getExploreParameters()?.title.orEmpty())
                .navIconRes(R.drawable.arrow_back)
                .customLayoutRes(null)
                .state(ToolbarState.BACK)
        )

    override fun handlePageSelected(oldPosition: Int, position: Int) {
        super.handlePageSelected(oldPosition, position)
        // Unread handling runs only when some content is current after the page change.
        if (getCurrentContent() != null) {
            unreadsManager.handleUnreadPageSelected()
        }
    }

    /**
     * For example, a compilationId of "abc" gives "channel:abc".
     */
    override fun getFromParam(): String =
        "channel:${getExploreParameters()!!.compilationId}"

    override fun getTrackingCategory(): String =
        "channel"

    override fun getTrackingValue(): String =
        getExploreParameters()!!.compilationId


    /**
     * Fullscreen support follows the vertical barrel feed flag.
     */
    override fun isFullscreenSupporting(): Boolean =
        verticalFeedBarrelCriterion.isVerticalBarrelFeedEnabled


    override fun createRequester(): GalleryRequester<*, NewGalleryFragment> =
        object : NewDefaultGalleryRequester<mobi.garlavel.explore2.dto.Data<GarlaVel, GarlaVelList>>(this) {
            override fun sendFeedRequest(
                prev: String?,
                next: String?,
                limit: Int,
                handler: GarlaVelRestCallback<mobi.garlavel.explore2.dto.Data<GarlaVel, GarlaVelList>, NewGalleryFragment>
            ) {
                // Sends both ids with the paging arguments, tagged with feedTaskTag. The call
                // takes limit before prev and next, an order that differs from this method's
                // parameters.
                GarlaVelRestRequest.ExploreTwo.getCompilationsByIdAndContent(
                    this@NewExploreTwoGalleryFragment, feedTaskTag,
                    getExploreParameters()!!.compilationId,
                    getExploreParameters()!!.contentId,
                    limit, prev, next,
                    handler
                )
            }

            override fun createHandler(direction: Int): GarlaVelRestCallback<mobi.garlavel.explore2.dto.Data<GarlaVel, GarlaVelList>, NewGalleryFragment> =
                NewExploreTwoGarlaVelFeedCallback(direction)
        }

    companion object {
        fun createIntent(
            compilationId: String,
            contentId: String,
            title: String
        ): Intent =
            Intent()
                .toExploreTwoIntent(
                    Gallery.NonMenuType.TYPE_EXPLORE_TWO_GALLERY,
                    ExploreTwoGalleryParameters(compilationId, contentId, title)
                )

        /**
         * The args bundle should carry the "ExploreItemParams" entry, or itemParams throws on
         * first use.
         */
        fun newInstance(args: Bundle?): NewExploreTwoGalleryFragment =
            NewExploreTwoGalleryFragment().apply {
                arguments = args
            }
    }
}
