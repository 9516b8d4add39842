/*
 * Writes the midpoint of two touch pointers into a point supplied by the caller.
 */
package co.`milavia`.bricks.touch.utils

import android.graphics.PointF
import android.view.MotionEvent

object MotionUtils {

    fun takeTwoPointerMiddle(point: PointF, event: MotionEvent) {
        // For any other pointer count, the point keeps its previous value.
        if (event.pointerCount == 2) {
            point.set(
                (event.getX(0) + event.getX(1)) / 2,
                (event.getY(0) + event.getY(1)) / 2
            )
        }
    }
}
