/*
 * Gallery fragment that pages through a comments feed. Its requester sends each feed request to
 * CommentsGalleryLoader, using params parsed from the fragment arguments, and the loader is
 * cancelled when the view is destroyed. On an update for direction 0, it scrolls the pager to the
 * content id named in the params before the base class handles the update. The toolbar shows a
 * back arrow and no title, and fullscreen support follows the vertical barrel feed criterion.
 */
package mobi.garlavel.gallery_new.comments

import android.os.Bundle
import android.view.View
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.comments.gallery.CommentsGalleryLoader
import mobi.garlavel.comments.gallery.CommentsGalleryParams
import mobi.garlavel.gallery.GalleryRequester
import mobi.garlavel.gallery.requester.NewGarlaVelFeedGalleryRequester
import mobi.garlavel.gallery_new.NewGalleryFragment
import mobi.garlavel.main.toolbar.ToolbarDecoration
import mobi.garlavel.main.toolbar.ToolbarState
import mobi.garlavel.rest.content.GarlaVelFeed
import mobi.garlavel.rest.retrofit.GarlaVelRestCallback

class NewCommentsGalleryFragment : NewGalleryFragment() {

    companion object {
        const val PARAMS_KEY = "CommentsGalleryFragment.PARAMS_KEY"

        /**
         * Arguments are stored as given; a bundle without parseable params causes no error here,
         * only later when getCommentsParams runs.
         */
        fun newInstance(args: Bundle?) = NewCommentsGalleryFragment().apply {
            this.arguments = args
        }
    }

    @Inject
    lateinit var commentsGalleryLoader: CommentsGalleryLoader

    override fun isFullscreenSupporting(): Boolean {
        return verticalFeedBarrelCriterion.isVerticalBarrelFeedEnabled
    }

    override fun getTrackingCategory() = "attach"

    override fun getFromParam() = "attach"

    override fun isFeedTaskRunning() = commentsGalleryLoader.isLoading

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pagerScrollController?.setLeftLimitPosition(-1)
    }

    private fun getCommentsParams(): CommentsGalleryParams {
        // Params are parsed on every call rather than cached; when fromBundle returns null this
        // throws IllegalArgumentException, which surfaces inside sendFeedRequest or
        // scrollToContentPosition.
        return CommentsGalleryParams.fromBundle(arguments) ?: throw IllegalArgumentException(
            "params for CommentsGalleryFragment is null"
        )
    }

    override fun handleFilteredFeedUpdated(direction: Int, update: GarlaVelFeed) {
        // The pager start position and central position are set before the base class processes
        // the same update.
        scrollToContentPosition(direction, update)
        super.handleFilteredFeedUpdated(direction, update)
    }

    override fun createRequester(): GalleryRequester<*, NewGalleryFragment> {
        return object : NewGarlaVelFeedGalleryRequester(this) {
            override fun sendFeedRequest(
                prev: String?,
                next: String?,
                limit: Int,
                handler: GarlaVelRestCallback<GarlaVelFeed, NewGalleryFragment>
            ) {
                commentsGalleryLoader.load(
                    getCommentsParams(),
                    prev,
                    next,
                    limit,
                    this@NewCommentsGalleryFragment,
                    handler
                )
            }
        }
    }

    override fun getDefaultToolbarDecoration(): ToolbarDecoration.Builder {
        val decoration = super.getDefaultToolbarDecoration()
        return applyToolbarColor(
            decoration.showTitle(false)
                .navIconRes(R.drawable.arrow_back)
                .customLayoutRes(null)
                .state(ToolbarState.BACK)
        )
    }

    private fun scrollToContentPosition(direction: Int, update: GarlaVelFeed) {
        when (direction) {
            0 -> {
                // if center content exists - scroll to it
                val contentId = getCommentsParams().contentId ?: return
                // Example: items with ids a, b and c and a contentId of c give position 2, so the
                // pager starts at 2 and the gallery centers there; position 0 needs no move, and
                // an absent id yields null, so both cases skip.
                val content = update.content.items.firstOrNull { it.id == contentId }
                val scrollPosition = content?.let { update.content.items.indexOf(it) }
                if (scrollPosition != null && scrollPosition != 0 && scrollPosition != -1) {
                    pagerController?.setTargetStartPosition(scrollPosition, 0)
                    contentData.setGalleryCentralPosition(scrollPosition)
                }
            }
        }
    }

    override fun onDestroyView() {
        // Stops any pending comments load while the view is being torn down.
        commentsGalleryLoader.cancel()
        super.onDestroyView()
    }

}
