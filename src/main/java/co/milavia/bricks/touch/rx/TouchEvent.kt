/*
 * One subclass per gesture lets a single stream carry every kind, with consumers telling them
 * apart by type checks.
 */
package co.`milavia`.bricks.touch.rx

import android.view.View

/** A gesture recognised on [view]. */
sealed class TouchEvent(val view: View) {
    class Tap(view: View) : TouchEvent(view)
    class LongPress(view: View) : TouchEvent(view)
    class DoubleTap(view: View) : TouchEvent(view)
    class TripleTap(view: View) : TouchEvent(view)
    class StartZooming(view: View) : TouchEvent(view)
    class EndZooming(view: View) : TouchEvent(view)
}
