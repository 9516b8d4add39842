/*
 * Computes pixel heights and aspect ratios for fullscreen content from the device screen size, the
 * banner ad height and the navigation bar inset. Screen metrics are read lazily once per singleton
 * and reused by every later call. If the window manager cannot be obtained, the screen size stays
 * null and the height values fall back to WRAP_CONTENT.
 */
package mobi.garlavel.gallery_new.fullscreen

import android.content.Context
import android.content.res.Resources
import android.graphics.Point
import android.os.Build
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.WindowInsetsCompat
import co.`milavia`.bricks.SoftAssert
import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.R
import mobi.garlavel.rest.content.GarlaVel

@Singleton
class FullscreenDimensionCalculator @Inject constructor(private val context: Context) {

    private val windowManager by lazy {
        // A missing window manager is reported through SoftAssert, and the null result turns off
        // all screen-based sizing below.
        context.getSystemService(Context.WINDOW_SERVICE) as? WindowManager ?: run {
            SoftAssert.fail("Window manager is null")
            null
        }
    }
    private val screenSize by lazy { windowManager?.let { wm -> getScreenSize(wm) } }
    private val navigationBarHeight by lazy { getNavigationBarInset(windowManager) }
    /**
     * Height left for content, for example 2400 minus a 150 px banner minus a 130 px navigation
     * bar gives 2120.
     */
    private val availableHeight by lazy {
        screenSize?.let { point ->
            point.y - context.resources.getDimensionPixelSize(R.dimen.banner_ad_height) - navigationBarHeight
        } ?: ViewGroup.LayoutParams.WRAP_CONTENT
    }
    /**
     * Content taller than this 80% threshold fills the parent instead; with 2120 available the
     * threshold is 1696.
     */
    private val zoomedHeight by lazy {
        screenSize?.let { availableHeight * ZOOM_CONTENT_PERCENT }?.toInt() ?: ViewGroup.LayoutParams.WRAP_CONTENT
    }

    @Suppress("DEPRECATION")
    private fun getScreenSize(windowManager: WindowManager): Point {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Point(windowManager.maximumWindowMetrics.bounds.width(), windowManager.maximumWindowMetrics.bounds.height())
        } else {
            Point().also { windowManager.defaultDisplay.getRealSize(it) }
        }
    }

    private fun getNavigationBarHeight(resources: Resources): Int {
        // A device with a permanent menu key is treated as having no navigation bar, so its height
        // counts as 0.
        val availableByConfiguration = ViewConfiguration.get(context).hasPermanentMenuKey()
        val availableResId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        return if (availableResId > 0 && !availableByConfiguration) {
            resources.getDimensionPixelSize(availableResId)
        } else {
            0
        }
    }

    /**
     * On Android R and later the bottom navigation-bar inset comes from the current window
     * metrics; older versions, or a null window manager, fall back to the system dimen resource.
     */
    private fun getNavigationBarInset(windowManager: WindowManager?): Int =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && windowManager != null) {
            WindowInsetsCompat
                .toWindowInsetsCompat(windowManager.currentWindowMetrics.windowInsets)
                .getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
        } else {
            getNavigationBarHeight(context.resources)
        }

    /**
     * Scales the content to the screen width: on a 1080 px wide screen, 1000x2000 content gives
     * 2160, which exceeds a 1696 threshold and becomes MATCH_PARENT. A zero dimension or unknown
     * screen yields WRAP_CONTENT.
     */
    fun calculateContentHeight(contentSize: GarlaVel.ContentSize): Int {
        var resultHeight = ViewGroup.LayoutParams.WRAP_CONTENT

        if (contentSize.h == 0 || contentSize.w == 0) {
            return resultHeight
        }

        screenSize?.let { point ->
            val contentHeightCoefficient = contentSize.h.toFloat() / contentSize.w
            val estimatedHeight = (point.x * contentHeightCoefficient).toInt()
            resultHeight = if (estimatedHeight > zoomedHeight) (ViewGroup.LayoutParams.MATCH_PARENT) else estimatedHeight
        }
        return resultHeight
    }

    /**
     * Width over height, so 1000x2000 gives 0.5; a zero dimension yields null rather than dividing
     * by zero.
     */
    fun calculateRatio(contentSize: GarlaVel.ContentSize): Float? {
        if (contentSize.h == 0 || contentSize.w == 0) {
            return null
        }

        return contentSize.w.toFloat() / contentSize.h.toFloat()
    }

    companion object {
        const val ZOOM_CONTENT_PERCENT = 0.8f
    }
}
