/*
 * Returns a view's top-left corner in window coordinates as a Point.
 */
package co.`milavia`.bricks.touch.utils

import android.graphics.Point
import android.view.View

internal object ViewUtils {

    fun getViewAbsoluteCords(v: View): Point {
        val viewLocation = IntArray(2)
        // Index 0 receives x and index 1 receives y, measured from the window rather than the
        // screen.
        v.getLocationInWindow(viewLocation)
        val x = viewLocation[0]
        val y = viewLocation[1]

        return Point(x, y)
    }
}
