/*
 * A CoordinatorLayout behaviour that keeps a bottom loading view aligned with the last item of a
 * GalleryRecyclerView. Its position is recomputed on layout, on each vertical nested pre-scroll
 * from a RecyclerView and whenever the list changes as a dependency, and all three paths go
 * through updateLoadingViewPosition. The view becomes visible only when the last adapter item is
 * on screen and sticks out below the list by no more than the view's height plus its margins.
 */
package mobi.garlavel.gallery_new.pagination.behaviour

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.GalleryRecyclerView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import co.`milavia`.bricks.extras.utils.ViewUtils
import kotlin.math.abs
import mobi.garlavel.view.sliding.RecyclerViewPositionUtils

class BottomPagingLoadingViewBehaviour @JvmOverloads constructor(
    context: Context? = null,
    attrs: AttributeSet? = null
) : CoordinatorLayout.Behavior<View>(context, attrs) {

    /**
     * Accepting only vertical nested scrolls is what makes onNestedPreScroll fire for them;
     * horizontal scrolls never reach it.
     */
    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int
    ): Boolean = axes == ViewCompat.SCROLL_AXIS_VERTICAL

    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int
    ) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type)
        if (target !is RecyclerView) return
        updateLoadingViewPosition(target, child)
    }

    override fun onLayoutChild(parent: CoordinatorLayout, child: View, layoutDirection: Int): Boolean {
        // If the parent holds no GalleryRecyclerView, the position stays as it is and the default
        // layout runs.
        ViewUtils.findViewWithClass(GalleryRecyclerView::class.java, parent)?.let {
            updateLoadingViewPosition(it, child)
        }
        return super.onLayoutChild(parent, child, layoutDirection)
    }

    override fun layoutDependsOn(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        // Declaring the list as a dependency makes CoordinatorLayout call onDependentViewChanged
        // whenever the list moves or resizes.
        return dependency is GalleryRecyclerView
    }

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        updateLoadingViewPosition(dependency as RecyclerView, child)
        return false
    }

    // Places the loading view right under the last item; hides it while the last item is not visible
    private fun updateLoadingViewPosition(dependency: RecyclerView, child: View) {
        // GONE is the pagination manager's "not loading" state, and it is left as it is; this code
        // only switches between INVISIBLE and VISIBLE.
        if (child.visibility == View.GONE) {
            return
        }

        val lastVisiblePosition: Int = RecyclerViewPositionUtils.findLastVisibleItemPosition(dependency)
        val rv: Float = dependency.y + dependency.height
        // With an empty adapter this is -1, and the -1 check below hides the view. With 20 items
        // the last index is 19, so a last visible position of 17 hides the view.
        val lastItemPosition = (dependency.adapter?.itemCount ?: 0) - 1

        if (lastVisiblePosition == -1 || lastVisiblePosition != lastItemPosition) {
            child.visibility = View.INVISIBLE
            return
        }

        val layoutManager = dependency.layoutManager!!
        val lastItemView = layoutManager.getChildAt(layoutManager.childCount - 1)!!
        // This is positive when the last item ends above the list's bottom edge and negative when
        // it sticks out below it.
        val bottomForReserveSpace: Float = rv - layoutManager.getDecoratedBottom(lastItemView)
        if (bottomForReserveSpace < 0) {
            val bottomReserveSpace: Float = abs(bottomForReserveSpace)
            val loadingViewSpaceHeight = child.height + ((child.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0)
                .plus((child.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)
            // For example, a view 48 high with margins 8 and 0 needs 56: an overhang of 30 keeps
            // it shown, while an overhang of 70 hides it.
            if (bottomReserveSpace > loadingViewSpaceHeight) {
                child.visibility = View.INVISIBLE
                return
            }
        }
        // rv - (rv - decoratedBottom) gives the decorated bottom itself. Example: 1060 - 48 height
        // - 8 bottom margin puts y at 1004.
        val result = rv - bottomForReserveSpace
        // When the item overhangs, the view is placed inside it: with rv 1000, decorated bottom
        // 1030, height 48 and bottom margin 8, y is 974.
        val loadingViewPosition: Float = result - child.height - ((child.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)
        child.y = loadingViewPosition
        child.visibility = View.VISIBLE
    }
}
