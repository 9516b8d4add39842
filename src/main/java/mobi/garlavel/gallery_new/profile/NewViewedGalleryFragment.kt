/*
 * Shows the viewed-content gallery as a fullscreen-capable page whose toolbar has a title and a
 * back arrow. Pages are fetched through the injected ViewsViewModel rather than a direct REST
 * call. Each request starts a load under a fixed tag, then bridges that tag's live data to the
 * gallery's callback. Whether a task is still running is answered by the same model.
 */
package mobi.garlavel.gallery_new.profile

import android.os.Bundle
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.gallery.GalleryRequester
import mobi.garlavel.gallery.requester.NewGarlaVelFeedGalleryRequester
import mobi.garlavel.gallery_new.NewGalleryFragment
import mobi.garlavel.main.toolbar.ToolbarDecoration
import mobi.garlavel.main.toolbar.ToolbarState
import mobi.garlavel.profile.views.model.ViewsViewModel
import mobi.garlavel.rest.content.GarlaVelFeed
import mobi.garlavel.rest.retrofit.GarlaVelRestCallback
import mobi.garlavel.util.livedata.LiveDataSubscriberBridge

class NewViewedGalleryFragment : NewGalleryFragment() {
    @Inject
    lateinit var viewModel: ViewsViewModel

    override fun getDefaultToolbarDecoration(): ToolbarDecoration.Builder {
        return setTransparentToolbarIfNeeded(
            super.getDefaultToolbarDecoration()
                .showTitle(true)
                .title(getString(R.string.activity_viewed))
                .navIconRes(R.drawable.arrow_back)
                .customLayoutRes(null)
                .state(ToolbarState.BACK)
        )
    }

    override fun getFromParam() = "reads"

    override fun getTrackingCategory() = "reads"

    override fun isFullscreenSupporting() = true

    /**
     * The answer comes straight from the view model, so a task counts as running for as long as
     * the model reports its tag as loading.
     */
    override fun isRunningTask(tag: String): Boolean = viewModel.isLoading(tag)

    override fun createRequester(): GalleryRequester<*, NewGalleryFragment> = object : NewGarlaVelFeedGalleryRequester(this) {
        override fun sendFeedRequest(
            prev: String?,
            next: String?,
            limit: Int,
            handler: GarlaVelRestCallback<GarlaVelFeed, NewGalleryFragment>
        ) {
            // The bridge forwards the model's feed results to the gallery handler, so the base
            // requester receives them like a REST callback.
            val bridge = LiveDataSubscriberBridge(this@NewViewedGalleryFragment, handler)
            // The tag here must match the one passed to getViewsFeed below, or the observed data
            // would belong to another load.
            viewModel.loadViewsFeed("VIEWED_GALLERY_TAG", prev, next)
            // Observation is bound to viewLifecycleOwner, so delivery stops when the fragment's
            // view is destroyed, even if the load finishes later.
            bridge.observe(viewLifecycleOwner, viewModel.getViewsFeed("VIEWED_GALLERY_TAG"))
        }
    }

    companion object {
        fun newInstance(args: Bundle?) = NewViewedGalleryFragment().apply {
            arguments = args
        }
    }
}
