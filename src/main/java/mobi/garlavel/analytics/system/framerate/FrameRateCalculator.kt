package mobi.garlavel.analytics.system.framerate

import android.view.WindowManager
import mobi.garlavel.perftest.metrics.api.FrameLossExporterStateListener
import mobi.garlavel.perftest.metrics.impl.exporters.MetricLog

/**
 * Turns a frame's duration into the number of frames the display dropped meanwhile, by the
 * display's refresh rate. While the performance metrics are exported, each loss is also written
 * to the metric log.
 */
class FrameRateCalculator(private val windowManager: WindowManager) : FrameLossExporterStateListener {

    @Volatile
    private var isExporting = false

    @Suppress("DEPRECATION")
    val refreshRate: Float
        get() = windowManager.defaultDisplay.refreshRate.takeIf { it > 0f } ?: DEFAULT_REFRESH_RATE

    val frameIntervalNanos: Long
        get() = (NANOS_IN_SECOND / refreshRate).toLong()

    fun droppedFrames(frameDurationNanos: Long): Int {
        val dropped = ((frameDurationNanos - 1) / frameIntervalNanos).toInt().coerceAtLeast(0)
        if (isExporting && dropped > 0) {
            MetricLog.write("frames_lost", dropped)
        }
        return dropped
    }

    override fun onExportStateChanged(isExporting: Boolean) {
        this.isExporting = isExporting
    }

    private companion object {
        const val DEFAULT_REFRESH_RATE = 60f
        const val NANOS_IN_SECOND = 1_000_000_000f
    }
}
