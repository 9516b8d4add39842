/*
 * Wraps the gallery's RecyclerView, found by id in root, as a GalleryPagerController. The init
 * block does all the setup. It installs a NewGalleryLayoutManager that is vertical when either
 * vertical flag is set and horizontal otherwise, applies the provider's recycled view pool and
 * drops the top margin for the barrel feed. Most overrides then forward to the view or the layout
 * manager. The current item comes from CurrentPositionPagerProvider rather than from the view.
 */
package mobi.garlavel.gallery_new.items.recycleview

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.GalleryRecyclerView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import mobi.garlavel.R
import mobi.garlavel.gallery.adapter.GalleryAdapter
import mobi.garlavel.gallery.items.base.GalleryPagerController
import mobi.garlavel.gallery.items.recycleview.CurrentPositionPagerProvider

class NewRecyclerViewPagerController(
    root: View,
    recycledViewPoolProvider: NewGalleryRecyclerViewPoolProvider,
    private val mPositionPagerProvider: CurrentPositionPagerProvider,
    isVerticalFeedEnabled: Boolean,
    isVerticalBarrelFeedEnabled: Boolean
) : GalleryPagerController {

    private val recyclerView: GalleryRecyclerView
    private val layoutManager: NewGalleryLayoutManager

    override fun getView(): ViewGroup = recyclerView

    /**
     * Read from the provider's centralPosition, not from the RecyclerView.
     */
    override fun getCurrentItem() = mPositionPagerProvider.centralPosition

    override fun setCurrentItem(position: Int, smooth: Boolean) {
        if (smooth) {
            recyclerView.smoothScrollToPosition(position)
        } else {
            recyclerView.scrollToPosition(position)
        }
    }

    override fun enableScrolling(isEnabled: Boolean) {
        layoutManager.enableScrolling(isEnabled)
    }

    /**
     * The limit is fixed at 1, and the setter below ignores any value passed to it.
     */
    override fun getOffscreenPageLimit(): Int = 1

    override fun setOffscreenPageLimit(limit: Int) {
        /* do nothing */
    }

    override fun setAdapter(adapter: GalleryAdapter) {
        // Passing true makes RecyclerView remove and recycle the existing views. The cast throws
        // ClassCastException if the GalleryAdapter is not a RecyclerView.Adapter.
        recyclerView.swapAdapter(adapter as RecyclerView.Adapter<*>?, true)
    }

    override fun isHapticFeedbackEnabled(): Boolean = recyclerView.isHapticFeedbackEnabled

    override fun setVisibility(visibility: Int) {
        recyclerView.visibility = visibility
    }

    override fun setRightBorderLimitPosition(position: Int) {
        layoutManager.setRightBorderLimitPosition(position)
    }

    override fun setBottomBorderLimitPosition(position: Int) {
        layoutManager.setBottomBorderLimitPosition(position)
    }

    override fun setEnableTouches(enable: Boolean) {
        recyclerView.setEnableTouches(enable)
    }

    override fun invalidate() {
        recyclerView.invalidate()
    }

    override fun setTargetStartPosition(position: Int, offset: Int) {
        layoutManager.setTargetStartPosition(position, offset)
    }

    override fun destroy() {
        // Only the adapter is detached; the layout manager and the pool stay set on the view.
        recyclerView.adapter = null
    }

    private fun removeTopMargin(isVerticalBarrelFeedEnabled: Boolean) {
        if (isVerticalBarrelFeedEnabled) {
            with(recyclerView) {
                // Assumes the RecyclerView's parent is a CoordinatorLayout; any other params type
                // throws ClassCastException.
                val layoutParams = layoutParams as CoordinatorLayout.LayoutParams
                layoutParams.setMargins(
                    layoutParams.leftMargin,
                    0,
                    layoutParams.rightMargin,
                    layoutParams.bottomMargin
                )
                // Assigning the params back triggers a layout request, so the zero top margin
                // takes effect.
                recyclerView.layoutParams = layoutParams
            }
        }
    }

    /**
     * The fields are assigned here before removeTopMargin runs, because removeTopMargin reads
     * recyclerView.
     */
    init {
        recyclerView = root.findViewById(R.id.recycler_view) as GalleryRecyclerView
        layoutManager = NewGalleryLayoutManager(
            root.context,
            if (isVerticalFeedEnabled || isVerticalBarrelFeedEnabled) RecyclerView.VERTICAL else RecyclerView.HORIZONTAL
        )

        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = layoutManager
        recyclerView.setRecycledViewPool(recycledViewPoolProvider.pool)
        // Driven only by isVerticalFeedEnabled; the barrel flag does not affect it.
        recyclerView.setDisallowInterceptStopTouch(isVerticalFeedEnabled)

        removeTopMargin(isVerticalBarrelFeedEnabled)
    }

    companion object
}
