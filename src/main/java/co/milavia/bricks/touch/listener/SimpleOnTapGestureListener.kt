/*
 * Gives every TripleTapDetector.Listener callback a default, so an implementer overrides only the
 * taps it cares about: the three confirmed-tap callbacks return false and onLongPress does
 * nothing.
 */
package co.`milavia`.bricks.touch.listener

import android.view.MotionEvent
import co.`milavia`.bricks.extras.view.TripleTapDetector

/** A [TripleTapDetector.Listener] whose callbacks do nothing unless overridden. */
interface SimpleOnTapGestureListener : TripleTapDetector.Listener {
    override fun onSingleTapConfirmed(e: MotionEvent): Boolean = false
    override fun onDoubleTapConfirmed(e: MotionEvent): Boolean = false
    override fun onTripleTapConfirmed(e: MotionEvent): Boolean = false
    override fun onLongPress(e: MotionEvent) {}
}
