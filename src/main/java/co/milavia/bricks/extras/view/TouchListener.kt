package co.`milavia`.bricks.extras.view

import android.view.MotionEvent

/** Sees the touch events of a view; true when it consumed the event. */
fun interface TouchListener {
    fun onTouchEvent(event: MotionEvent): Boolean
}
