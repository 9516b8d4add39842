/*
 * Screen helpers: these read the size of the first display, convert dp to px and px to dp, and
 * build a media aspect ratio string from an ad's reported ratio and the screen's shape.
 */
package co.`milavia`.bricks.extras.utils

import android.content.Context
import android.graphics.Point
import android.view.View
import androidx.core.hardware.display.DisplayManagerCompat
import timber.log.Timber
import kotlin.math.roundToInt

object DisplayUtils {

    const val FRAME_RENDER_PERIOD_MS = 16L

    @JvmStatic
    fun getScreenSize(context: Context): Point {
        val size = Point()
        val displays = DisplayManagerCompat.getInstance(context).displays
        val display = displays.firstOrNull()
        // With no displays, display is null and the Point stays at 0,0.
        display?.getSize(size)
        return size
    }

    fun View.getLocationOnScreen(): Point {
        val location = intArrayOf(0, 0)
        getLocationOnScreen(location)
        return Point(location[0], location[1])
    }


    fun verifyDimensionRatioForDoubleNative(context: Context, dimensionRatioFromAd: Float): String {
        val screenSize = getScreenSize(context)
        // Example: a 1080x2340 screen gives 0.4615 / 0.28, about 1.65.
        val optimalRatio = screenSize.x.toFloat() / screenSize.y / 0.28f
        // Nonzero ratios below 1.75 are replaced by the screen-derived ratio. Other nonzero ratios
        // pass through unchanged, and zero gives 3:2.
        val mediaDimensionRatio = if (dimensionRatioFromAd != 0f &&
                dimensionRatioFromAd < 7f / 4f) "$optimalRatio:1"
        else if (dimensionRatioFromAd != 0f) "$dimensionRatioFromAd:1" else "3:2"
        Timber.tag("AspectRatio").d("Ad returned ratio $dimensionRatioFromAd result ratio $mediaDimensionRatio")
        return mediaDimensionRatio
    }

    fun verifyDimensionRatioForSingleNative(context: Context, dimensionRatioFromAd: Float): String {
        val screenSize = getScreenSize(context)
        // The same 1080x2340 screen gives 0.4615 / 0.6, about 0.77. Here the cutoff below is 9/11,
        // about 0.818.
        val optimalRatio = screenSize.x.toFloat() / screenSize.y / 0.6f
        val mediaDimensionRatio = if (dimensionRatioFromAd != 0f &&
                dimensionRatioFromAd < 9f / 11f) "$optimalRatio:1"
        else if (dimensionRatioFromAd != 0f) "$dimensionRatioFromAd:1" else "3:2"
        Timber.tag("AspectRatio").d("Ad returned ratio $dimensionRatioFromAd result ratio $mediaDimensionRatio")
        return mediaDimensionRatio
    }

    @JvmStatic
    fun dpToPx(context: Context, dps: Int): Int {
        // With density 2.75, 10 dp is 27.5, which rounds to 28 px.
        return (dps * context.resources.displayMetrics.density).roundToInt()
    }

    fun getScreenHeightDp(context: Context): Int {
        val metrics = context.resources.displayMetrics
        // Dividing the pixel height by density gives the screen height in dp.
        return (metrics.heightPixels / metrics.density).roundToInt()
    }
}
