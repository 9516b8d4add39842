/*
 * Turns pager scroll events into per-page offset callbacks for a RecyclerView gallery. attach
 * stores the RecyclerView and registers an inner listener with NewPagerScrollNotifier. On each
 * scroll event the listener first reports every attached child's offset measured in page widths,
 * then reports the page at the scroll's start position with its absolute offset. destroy clears
 * the view and unregisters the listener, so scroll events must only arrive between attach and
 * destroy, because getRecyclerView throws otherwise.
 */
package mobi.garlavel.gallery_new.items.recycleview

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import kotlin.math.absoluteValue
import mobi.garlavel.gallery.PagerScrollListener
import mobi.garlavel.gallery.items.recycleview.TransformPageManager
import mobi.garlavel.gallery.scroll.PageTransformNotifier
import mobi.garlavel.gallery_new.scroll.NewPagerScrollNotifier

class NewHorizontalTransformPageManager @Inject constructor(
    private val pageTransformNotifier: PageTransformNotifier,
    private val pagerScrollNotifier: NewPagerScrollNotifier
) : TransformPageManager {

    private val scrollListener = object : PagerScrollListener {
        override fun onScrolled(
            startPosition: Int,
            currentPosition: Int,
            dx: Int,
            dy: Int
        ) {
            // Only startPosition is used; currentPosition, dx and dy are ignored.
            dispatchScrollUpdate(startPosition)
        }
    }

    private var recyclerView: RecyclerView? = null

    override fun attach(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
        pagerScrollNotifier.registerListener(scrollListener)
    }

    override fun destroy() {
        recyclerView = null
        pagerScrollNotifier.unregisterListener(scrollListener)
    }

    private fun dispatchPageTransforms() {
        val recyclerView: RecyclerView = getRecyclerView()
        val scrollX: Int = recyclerView.scrollX
        val pageWidth: Int = getPageWidth()
        val childCount: Int = recyclerView.childCount
        for (i in 0 until childCount) {
            val view: View = recyclerView.getChildAt(i)
            // Signed offset in page widths: with pageWidth 1000 and scrollX 0, a child at left 500
            // gives 0.5 and one at left -250 gives -0.25. This is float division, so a zero width
            // yields Infinity or NaN instead of throwing.
            val itemOffsetCoefficient = (view.left - scrollX).toFloat() / pageWidth
            pageTransformNotifier.onPageTransform(view, itemOffsetCoefficient)
        }
    }

    private fun dispatchPageScrolled(startPosition: Int) {
        val recyclerView: RecyclerView = getRecyclerView()
        val scrollX: Int = recyclerView.scrollX
        val pageWidth: Float = getPageWidth().toFloat()
        // If no holder is laid out at startPosition, no onPageScrolled callback is sent for this
        // event.
        recyclerView.findViewHolderForLayoutPosition(startPosition)?.itemView?.let { view ->
            val offsetPx = (view.left - scrollX).toFloat()
            val offsetCoefficient = offsetPx / pageWidth
            // The sign is dropped, so a page 300px to the left or to the right of a 1000px page
            // both report 0.3.
            pageTransformNotifier.onPageScrolled(startPosition, offsetCoefficient.absoluteValue)
        }
    }

    private fun dispatchScrollUpdate(startPosition: Int) {
        // Transforms for all children are sent before the single scrolled callback.
        dispatchPageTransforms()
        dispatchPageScrolled(startPosition)
    }

    /**
     * Throws IllegalArgumentException if called before attach or after destroy.
     */
    private fun getRecyclerView() = requireNotNull(recyclerView)

    private fun getPageWidth(): Int {
        val recyclerView = getRecyclerView()
        // Width excludes horizontal padding, so a measured width of 1080 with 40 padding on each
        // side gives 1000.
        return recyclerView.measuredWidth - recyclerView.paddingLeft - recyclerView.paddingRight
    }
}
