/*
 * Decides whether a touch at a point could scroll along one axis, either in the view itself or in
 * a visible descendant under that point. Children are checked from topmost to bottom. The point is
 * shifted by the parent's scroll offset and then into each child's coordinates. Inside a
 * CoordinatorLayout, a ContentBehavior can vote for its child first. The first child that can
 * scroll ends the search.
 */
package mobi.garlavel.util

import android.graphics.Point
import android.view.View
import android.view.ViewGroup

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.core.view.get

import co.`milavia`.bricks.views.UnscrollableView

import kotlin.jvm.JvmStatic

import mobi.garlavel.view.content.ContentBehavior

object ScrolledViewUtils {

    private fun behaviorCanScroll(parent: CoordinatorLayout, child: View,
                                  @ViewCompat.ScrollAxis direction: Int, delta: Int,
                                  point: Point): Boolean? {
        // Null means the behavior has no say here, so the caller falls back to checking the
        // child's own views.
        if (!parent.isPointInChildBounds(child, point.x, point.y)) {
            return null
        }
        val layoutParams = child.layoutParams as CoordinatorLayout.LayoutParams
        val behavior = layoutParams.behavior

        // The behavior gets only the sign of delta, as a flag for scrolling towards the start.
        val behaviorCanScroll = if (behavior is ContentBehavior) {
            when (direction) {
                ViewCompat.SCROLL_AXIS_HORIZONTAL -> behavior.canScrollHorizontally(delta < 0)
                ViewCompat.SCROLL_AXIS_VERTICAL -> behavior.canScrollVertically(delta < 0)
                else -> throw IllegalStateException("Unknown direction")
            }
        } else {
            null
        }
        return behaviorCanScroll
    }

    private fun canViewScrollDirection(view: View,
                                       @ViewCompat.ScrollAxis direction: Int,
                                       delta: Int) : Boolean {
        // View.canScrollHorizontally and canScrollVertically treat a negative delta as towards the
        // start and a positive one as towards the end.
        return when (direction) {
            ViewCompat.SCROLL_AXIS_HORIZONTAL -> view.canScrollHorizontally(delta)
            ViewCompat.SCROLL_AXIS_VERTICAL -> view.canScrollVertically(delta)
            else -> throw IllegalStateException("Unknown direction")
        }
    }

    @JvmStatic
    fun View.canScroll(checkSelf: Boolean,
                       @ViewCompat.ScrollAxis direction: Int, delta: Int,
                       point: Point): Boolean {
        // Any other axis value, a view that is not VISIBLE, or an UnscrollableView gives false
        // without throwing.
        if ((direction == ViewCompat.SCROLL_AXIS_VERTICAL || direction == ViewCompat.SCROLL_AXIS_HORIZONTAL)
                && visibility == View.VISIBLE && !(this is UnscrollableView)) {
            if (this is ViewGroup) {
                val viewGroup = this

                val pointScrolledX = point.x + viewGroup.scrollX
                val pointScrolledY = point.y + viewGroup.scrollY
                var consumed = false
                // Goes from last to first so that children drawn on top win.
                for (i in viewGroup.childCount - 1 downTo 0) {
                    val child = viewGroup[i]

                    // Translate the point into the child's coordinates
                    val pointInChild = Point(pointScrolledX - child.left, pointScrolledY - child.top)
                    var shouldConsume = false

                    if (this is CoordinatorLayout) {
                        // Gets the untranslated point, because isPointInChildBounds works in the
                        // parent's coordinates.
                        val behaviorCanScroll = behaviorCanScroll(this, child, direction, delta, point)
                        if (behaviorCanScroll != null) {
                            shouldConsume = behaviorCanScroll
                        }
                    }

                    if (!shouldConsume) {
                        val childConsumed = child.canScroll(true, direction, delta, pointInChild)
                        // The recursive answer only counts if the scrolled point lies inside the
                        // child's bounds, with the right and bottom edges excluded.
                        shouldConsume = pointScrolledX >= child.left &&
                                pointScrolledX < child.right &&
                                pointScrolledY >= child.top &&
                                pointScrolledY < child.bottom && childConsumed
                    }
                    if (shouldConsume) {
                        consumed = true
                        break
                    }
                }
                // When checkSelf is false, only descendants count. Recursive calls always pass
                // true.
                return consumed || checkSelf && canViewScrollDirection(this, direction, delta)
            }

            return checkSelf && canViewScrollDirection(this, direction, delta)
        }
        return false
    }
}
