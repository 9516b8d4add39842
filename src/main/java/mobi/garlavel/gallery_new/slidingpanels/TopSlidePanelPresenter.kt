/*
 * Top-panel version of SlidePanelPresenter: it passes all four dependencies to the base class
 * unchanged and supplies only a log tag and a view holder. The holder resolves the dim view, the
 * sliding layout, the top panel layout and the recycler view by id from the view it is given.
 */
package mobi.garlavel.gallery_new.slidingpanels

import android.view.View
import androidx.appcompat.widget.GalleryRecyclerView
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import javax.inject.Inject
import kotlin.Lazy
import mobi.garlavel.R
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.di.scope.GalleryScope
import mobi.garlavel.gallery.GalleryVerticalSwipesCriterion
import mobi.garlavel.gallery.scroll.PageTransformNotifier
import mobi.garlavel.gallery_new.scroll.NewPagerScrollNotifier
import mobi.garlavel.view.sliding.GalleryScrollableChildViewHelper
import mobi.garlavel.view.sliding.ScrollableParentLayout

@GalleryScope
class TopSlidePanelPresenter @Inject constructor(
    pagerScrollNotifier: NewPagerScrollNotifier,
    pageTransformNotifier: PageTransformNotifier,
    galleryVerticalSwipesCriterion: GalleryVerticalSwipesCriterion,
    scrollableChildViewHelper: GalleryScrollableChildViewHelper,
) :
    SlidePanelPresenter(pagerScrollNotifier, pageTransformNotifier, galleryVerticalSwipesCriterion, scrollableChildViewHelper) {
    /**
     * "Summary" is the tag this presenter reports for logging.
     */
    override fun getLogTag(): String = "Summary"

    override fun createViewHolder(view: View): SlidePanelViewHolder = TopSlidePanelViewHolder(view)

    private class TopSlidePanelViewHolder(override val view: View) : SlidePanelViewHolder {
        // Each view is held as a Lazy from bindView and read only when its accessor is called, not
        // when the holder is built.
        private val dimLazy: Lazy<View> = bindView(R.id.dim)
        private val slidingUpPanelLayoutLazy: Lazy<SlidingUpPanelLayout> = bindView(R.id.slidingLayout)
        // This is the same container id into which TopFragmentsController adds its fragments.
        private val topPanelLayoutLazy: Lazy<ScrollableParentLayout> = bindView(R.id.topPanelLayout)
        private val recyclerViewLazy: Lazy<GalleryRecyclerView> = bindView(R.id.recycler_view)

        override fun dim(): View = dimLazy.value

        override fun recyclerView(): GalleryRecyclerView = recyclerViewLazy.value

        override fun scrollableParentLayout(): ScrollableParentLayout = topPanelLayoutLazy.value

        override fun slidingUpPanelLayout(): SlidingUpPanelLayout = slidingUpPanelLayoutLazy.value
    }
}
