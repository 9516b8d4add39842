/*
 * A LinearLayoutManager for the gallery that can switch scrolling off, clamp scroll deltas at set
 * positions, and jump to a pending start position on the next layout. Each scroll call picks a
 * clamp by direction. Backward deltas are bounded by the child at borderLimit. Forward deltas are
 * bounded by the child at the bottom or right limit position, measured against its
 * GalleryRecyclerView parent. The position and offset given to setTargetStartPosition are applied
 * in onLayoutChildren once the adapter has items, and they travel through the saved instance
 * state, so they survive recreation.
 */
package mobi.garlavel.gallery_new.items.recycleview

import android.content.Context
import android.os.Parcelable
import android.view.View

import androidx.appcompat.widget.GalleryRecyclerView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import co.`milavia`.bricks.DontObfuscate

import kotlin.jvm.JvmOverloads
import kotlin.math.max
import kotlin.math.min

import kotlinx.parcelize.Parcelize

class NewGalleryLayoutManager @JvmOverloads constructor(
    context: Context,
    orientation: Int = RecyclerView.VERTICAL,
    reverseLayout: Boolean = false
) : LinearLayoutManager(context, orientation, reverseLayout) {

    /**
     * Zero or below, including the default -1, makes getExtraLayoutSpace return 100.
     */
    private var extraLayoutSpace = -1

    /**
     * When false, both scroll methods consume nothing and return 0.
     */
    private var scrollingEnabled = true

    /**
     * -1 equals RecyclerView.NO_POSITION, meaning no pending jump. Int.MIN_VALUE equals
     * LinearLayoutManager.INVALID_OFFSET.
     */
    private var pendingTargetPos = -1
    private var pendingPosOffset = Int.MIN_VALUE

    /**
     * With the -1 defaults no child position matches, so each clamp leaves the delta unchanged
     * until its setter is called.
     */
    private var borderLimit = -1
    private var bottomBorderLimitPosition = -1
    private var rightBorderLimitPosition = -1

    init {
        // Children are recycled when this layout manager is detached from its RecyclerView.
        setRecycleChildrenOnDetach(true)
    }

    // Keeps backward scrolling from moving past the last child whose position is within borderLimit
    private fun clampToBorderLimit(delta: Int, isVertical: Boolean): Int {
        if (childCount == 0) {
            return delta
        }
        var firstView: View? = null

        // Scans from the last child backwards and picks the highest-indexed child whose position
        // is at or before borderLimit.
        for (i in childCount - 1 downTo 0) {
            val view = getChildAt(i)!!
            if (getPosition(view) <= borderLimit) {
                firstView = view
                break
            }
        }

        return firstView?.let {
            val borderLimitDelta = if (isVertical) {
                getDecoratedTop(it)
            } else {
                getDecoratedLeft(it)
            }
            // max keeps the less negative value. For example, a delta of -50 with the limit
            // child's top at -20 gives -20, so the scroll stops once that child's top reaches the
            // start edge.
            max(delta, borderLimitDelta)
        } ?: delta
    }

    // Keeps forward vertical scrolling from moving the limit child's bottom above the parent's bottom edge
    private fun clampToBottomBorder(delta: Int): Int {
        if (childCount == 0) {
            return delta
        }

        var bottomView: View? = null

        // Searches for the child whose adapter position equals bottomBorderLimitPosition. Nothing
        // is clamped if it is not laid out.
        for (i in childCount - 1 downTo 0) {
            val view = getChildAt(i)!!
            if (getPosition(view) == bottomBorderLimitPosition) {
                bottomView = view
                break
            }
        }

        var result: Int = delta

        bottomView?.let {
            // The clamp applies only when the limit child's direct parent is a
            // GalleryRecyclerView. Otherwise the delta passes through unchanged.
            val recyclerView = it.parent as? GalleryRecyclerView
            recyclerView?.let { rv ->
                val bottomBorder = rv.height
                // For example, a delta of 80 with the child's bottom 30 px below the parent's
                // height gives 30, so the child's bottom stops at the parent's bottom edge.
                result = min(delta, getDecoratedBottom(it) - bottomBorder)
            }
        }
        return result
    }

    // Keeps forward horizontal scrolling from moving the limit child's right edge past the parent's right edge
    private fun clampToRightBorder(delta: Int): Int {
        if (childCount == 0) {
            return delta
        }

        var bottomView: View? = null

        for (i in childCount - 1 downTo 0) {
            val view = getChildAt(i)!!
            if (getPosition(view) == rightBorderLimitPosition) {
                bottomView = view
                break
            }
        }

        var result: Int = delta

        bottomView?.let {
            val recyclerView = it.parent as? GalleryRecyclerView
            recyclerView?.let { rv ->
                val bottomBorder = rv.width
                // Works like the vertical case with the right edge and the width. A right edge at
                // 1100 in a parent 1080 wide limits a 50 px delta to 20.
                result = min(delta, getDecoratedRight(it) - bottomBorder)
            }
        }
        return result
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        // The jump waits until a layout pass has items, so a position set or restored earlier is
        // not lost. Resetting the pending values makes the jump happen only once.
        if (pendingTargetPos != RecyclerView.NO_POSITION && state.itemCount > 0) {
            scrollToPositionWithOffset(pendingTargetPos, pendingPosOffset)
            pendingTargetPos = RecyclerView.NO_POSITION
            pendingPosOffset = Int.MIN_VALUE
        }
        super.onLayoutChildren(recycler, state)
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        var adjustedState = state
        // Unwraps this class's SavedState, keeping its pending jump for the next layout and
        // passing the LinearLayoutManager state to super. Any other Parcelable goes to super
        // unchanged.
        if (state is SavedState) {
            pendingPosOffset = state.pendingPosOffset
            pendingTargetPos = state.pendingTargetPos
            adjustedState = state.superState
        }
        super.onRestoreInstanceState(adjustedState)
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        // Acts only when scrolling is on and the orientation is horizontal. A negative dx uses the
        // border limit, and zero or positive uses the right border.
        return if (scrollingEnabled && orientation != VERTICAL) {
            val adjustedDelta = if (dx < 0) {
                clampToBorderLimit(dx, false)
            } else {
                clampToRightBorder(dx)
            }

            super.scrollHorizontallyBy(adjustedDelta, recycler, state)
        } else 0
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        // Acts only when scrolling is on and the orientation is vertical. A negative dy uses the
        // border limit, and zero or positive uses the bottom border.
        return if (scrollingEnabled && orientation != HORIZONTAL) {
            val adjustedDelta = if (dy < 0) {
                clampToBorderLimit(dy, true)
            } else {
                clampToBottomBorder(dy)
            }

            super.scrollVerticallyBy(adjustedDelta, recycler, state)
        } else 0
    }

    fun setTargetStartPosition(position: Int, offset: Int) {
        pendingTargetPos = position
        pendingPosOffset = offset
    }

    override fun getExtraLayoutSpace(state: RecyclerView.State): Int {
        return if (extraLayoutSpace <= 0) 100 else extraLayoutSpace
    }

    fun enableScrolling(isEnabled: Boolean) {
        scrollingEnabled = isEnabled
    }

    override fun onSaveInstanceState(): Parcelable {
        // Wraps super's state with the pending position and offset, so a jump set before any
        // layout has run is kept across recreation.
        return SavedState(pendingTargetPos, pendingPosOffset, super.onSaveInstanceState())
    }

    fun setBorderLimit(limit: Int) {
        borderLimit = limit
    }

    fun setBottomBorderLimitPosition(position: Int) {
        bottomBorderLimitPosition = position
    }

    fun setExtraLayoutSpace(extraLayoutSpace: Int) {
        this.extraLayoutSpace = extraLayoutSpace
    }

    fun setRightBorderLimitPosition(position: Int) {
        rightBorderLimitPosition = position
    }

    /**
     * Parcelize generates the Parcelable code, and superState nests LinearLayoutManager's own
     * state.
     */
    @DontObfuscate
    @Parcelize
    private data class SavedState(
        val pendingTargetPos: Int,
        val pendingPosOffset: Int,
        val superState: Parcelable?
    ) : Parcelable

    companion object
}
