/*
 * Extends a linear layout manager with three additions: a pending start position, a switch that
 * blocks scrolling on both axes, and adjustable extra layout space. The pending position comes
 * from setTargetStartPosition or a restored SavedState. onLayoutChildren applies it once and then
 * clears it before running the normal layout.
 */
package mobi.garlavel.gallery.items.recycleview

import android.content.Context
import android.os.Parcelable
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.`milavia`.bricks.DontObfuscate
import kotlinx.parcelize.Parcelize

class GalleryLayoutManager(context: Context, orientation: Int, reverseLayout: Boolean) :
	LinearLayoutManager(context, orientation, reverseLayout) {

	// The number of pixels to be layout out before and after the visible area of this view group
	private var extraLayoutSpace = -1

	private var scrollingEnabled = true

	private var pendingTargetPos = RecyclerView.NO_POSITION
	private var pendingPosOffset = Integer.MIN_VALUE

	override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
		// With an empty adapter the target stays pending for a later layout pass.
		if (pendingTargetPos != RecyclerView.NO_POSITION && state.itemCount > 0) {
			scrollToPositionWithOffset(pendingTargetPos, pendingPosOffset)

			// Cleared after use so later layouts don't jump back to the target.
			pendingTargetPos = RecyclerView.NO_POSITION
			pendingPosOffset = Integer.MIN_VALUE
		}

		super.onLayoutChildren(recycler, state)
	}

	override fun onRestoreInstanceState(state: Parcelable?) {
		val finalState = if (state is SavedState) {
			pendingPosOffset = state.pendingPosOffset
			pendingTargetPos = state.pendingTargetPos
			state.superState
		} else {
			state
		}
		super.onRestoreInstanceState(finalState)
	}

	fun setTargetStartPosition(position: Int, offset: Int) {
		pendingTargetPos = position
		pendingPosOffset = offset
	}

	override fun getExtraLayoutSpace(state: RecyclerView.State): Int {
		// Zero or below, including the initial -1, falls back to 100 pixels. For example,
		// setExtraLayoutSpace(0) gives 100.
		return if (extraLayoutSpace > 0) extraLayoutSpace else 100
	}

	override fun canScrollHorizontally(): Boolean {
		return scrollingEnabled && super.canScrollHorizontally()
	}

	override fun canScrollVertically(): Boolean {
		return scrollingEnabled && super.canScrollVertically()
	}

	fun enableScrolling(isEnabled: Boolean) {
		scrollingEnabled = isEnabled
	}

	override fun onSaveInstanceState(): Parcelable? {
		// Wraps the parent state so a target that was not yet applied survives recreation.
		// onRestoreInstanceState unwraps it.
		return SavedState(pendingTargetPos, pendingPosOffset, super.onSaveInstanceState())
	}

	fun setExtraLayoutSpace(extraLayoutSpace: Int) {
		this.extraLayoutSpace = extraLayoutSpace
	}

	@DontObfuscate
	@Parcelize
	private data class SavedState(
		val pendingTargetPos: Int,
		val pendingPosOffset: Int,
		val superState: Parcelable?
	) : Parcelable

	companion object
}
