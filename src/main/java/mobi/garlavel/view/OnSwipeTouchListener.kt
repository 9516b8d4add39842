/*
 * A GestureDetector tracks each event passed to onTouch; the inner listener turns its single-tap
 * and fling callbacks into the open hooks, which subclasses override, and each swipe hook returns
 * false unless overridden.
 */
package mobi.garlavel.view

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

/**
 * Recognises swipes in the four directions and taps on the view it listens to. Each onSwipe
 * returns whether the swipe was handled; onTouch returns whether the gesture detector used the
 * event.
 */
open class OnSwipeTouchListener(context: Context?) : View.OnTouchListener {

    private val gestureDetector = GestureDetector(context, GestureListener())

    override fun onTouch(v: View, event: MotionEvent): Boolean = gestureDetector.onTouchEvent(event)

    open fun onSwipeLeft(): Boolean = false

    open fun onSwipeRight(): Boolean = false

    open fun onSwipeTop(): Boolean = false

    open fun onSwipeBottom(): Boolean = false

    open fun onTap() {
    }

    private inner class GestureListener : GestureDetector.SimpleOnGestureListener() {

        /**
         * Claiming the down event makes the detector keep following the gesture, which it needs in
         * order to report taps and flings.
         */
        override fun onDown(e: MotionEvent): Boolean = true

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            onTap()
            return true
        }

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            // The detector may give no start event; then no swipe is reported.
            if (e1 == null) return false
            val diffX = e2.x - e1.x
            val diffY = e2.y - e1.y
            // The longer axis decides, and a tie goes vertical; both distance and speed must pass
            // 100, so a 150 px rightward fling at 500 px/s calls onSwipeRight, while an 80 px one
            // calls nothing.
            return if (abs(diffX) > abs(diffY)) {
                if (abs(diffX) > SWIPE_THRESHOLD && abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                    if (diffX > 0) onSwipeRight() else onSwipeLeft()
                } else {
                    false
                }
            } else if (abs(diffY) > SWIPE_THRESHOLD && abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {
                if (diffY > 0) onSwipeBottom() else onSwipeTop()
            } else {
                false
            }
        }
    }

    private companion object {
        /**
         * Raw pixels and pixels per second, not scaled by screen density.
         */
        const val SWIPE_THRESHOLD = 100
        const val SWIPE_VELOCITY_THRESHOLD = 100
    }
}
