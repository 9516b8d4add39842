/*
 * Adapts the shared sliding-panel presenter to the comments panel. It supplies the log tag
 * "Comments" and a view holder that binds the panel's views by id. All scrolling, fading and state
 * logic stays in the base class; this class only decides which views that logic works on.
 */
package mobi.garlavel.gallery_new.slidingpanels

import android.view.View
import androidx.appcompat.widget.GalleryRecyclerView
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.di.scope.GalleryScope
import mobi.garlavel.gallery.GalleryVerticalSwipesCriterion
import mobi.garlavel.gallery.scroll.PageTransformNotifier
import mobi.garlavel.gallery_new.scroll.NewPagerScrollNotifier
import mobi.garlavel.view.sliding.GalleryScrollableChildViewHelper
import mobi.garlavel.view.sliding.ScrollableParentLayout

@GalleryScope
class CommentsSlidePanelPresenter @Inject constructor(
    pagerScrollNotifier: NewPagerScrollNotifier,
    pageTransformNotifier: PageTransformNotifier,
    galleryVerticalSwipesCriterion: GalleryVerticalSwipesCriterion,
    scrollableChildViewHelper: GalleryScrollableChildViewHelper
) : SlidePanelPresenter(
    pagerScrollNotifier,
    pageTransformNotifier,
    galleryVerticalSwipesCriterion,
    scrollableChildViewHelper
) {

    /**
     * Prefixes every state-change log line written by the base class.
     */
    override fun getLogTag(): String {
        return "Comments"
    }

    /**
     * Called by the base presenter to build its holder from the panel view; each call creates a
     * new holder.
     */
    override fun createViewHolder(view: View): SlidePanelViewHolder {
        return CommentsViewHolder(view)
    }

    @Suppress("MemberVisibilityCanBePrivate")
    private class CommentsViewHolder(override val view: View) : SlidePanelViewHolder {
        private val dimView by bindView<View>(R.id.dim)
        private val slidingUpPanelLayout by bindView<SlidingUpPanelLayout>(R.id.slidingLayoutUp)
        private val commentsLayout by bindView<ScrollableParentLayout>(R.id.commentsLayout)
        private val recyclerView by bindView<GalleryRecyclerView>(R.id.recycler_view)

        override fun dim(): View {
            return dimView
        }

        override fun slidingUpPanelLayout(): SlidingUpPanelLayout {
            return slidingUpPanelLayout
        }

        override fun scrollableParentLayout(): ScrollableParentLayout {
            return commentsLayout
        }

        override fun recyclerView(): GalleryRecyclerView {
            return recyclerView
        }
    }
}
