/*
 * Maps a scale factor to a black color whose alpha grows as the factor moves from min toward max.
 */
package co.`milavia`.bricks.touch.utils

import android.graphics.Color

internal object ColorUtils {

    fun getColorForScale(factor: Float, min: Float, max: Float): Int {
        // For example, a factor a quarter of the way from min to max gives 225 × 0.5 = 112. Past
        // the midpoint the 0.75 cap holds alpha at 168.
        return Color.argb(
            (225 * kotlin.math.min(
                0.75f,
                (factor - min) / (max - min) * 2
            )).toInt(),
            0,
            0,
            0
        )
    }
}
