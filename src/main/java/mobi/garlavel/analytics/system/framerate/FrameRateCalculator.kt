package mobi.garlavel.analytics.system.framerate

import android.view.WindowManager

/**
 * Turns a frame's duration into the number of frames the display dropped meanwhile, by the
 * display's refresh rate.
 */
class FrameRateCalculator(private val windowManager: WindowManager) {

    @Suppress("DEPRECATION")
    val refreshRate: Float
        get() = windowManager.defaultDisplay.refreshRate.takeIf { it > 0f } ?: DEFAULT_REFRESH_RATE

    val frameIntervalNanos: Long
        get() = (NANOS_IN_SECOND / refreshRate).toLong()

    fun droppedFrames(frameDurationNanos: Long): Int =
        ((frameDurationNanos - 1) / frameIntervalNanos).toInt().coerceAtLeast(0)

    private companion object {
        const val DEFAULT_REFRESH_RATE = 60f
        const val NANOS_IN_SECOND = 1_000_000_000f
    }
}
