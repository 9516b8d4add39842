/*
 * Classifies a finished fling. When the horizontal distance is larger than the vertical one, and
 * both that distance and the horizontal speed are above 100, it returns onSwipeRight for a
 * rightward move or onSwipeLeft otherwise. Any other fling, or one without a start event, returns
 * false.
 */
package mobi.garlavel.view

import android.view.GestureDetector
import android.view.MotionEvent
import kotlin.math.abs

/**
 * Turns a fast horizontal fling into onSwipeLeft or onSwipeRight; they return whether the swipe
 * was handled.
 */
open class SwipeGestureListener : GestureDetector.SimpleOnGestureListener() {

    open fun onSwipeLeft(): Boolean = false

    open fun onSwipeRight(): Boolean = false

    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        if (e1 == null) return false
        val diffX = e2.x - e1.x
        val diffY = e2.y - e1.y
        if (abs(diffX) > abs(diffY) && abs(diffX) > SWIPE_THRESHOLD && abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
            return if (diffX > 0) onSwipeRight() else onSwipeLeft()
        }
        return false
    }

    private companion object {
        const val SWIPE_THRESHOLD = 100
        const val SWIPE_VELOCITY_THRESHOLD = 100
    }
}
