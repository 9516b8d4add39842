/*
 * Runs a Choreographer frame callback that reposts itself each frame, measures the gap since the
 * previous frame, converts it to dropped frames with FrameRateCalculator and saves the counts the
 * criterion accepts. Choreographer.getInstance is per thread, so start, stop and the callback must
 * all use the same looper thread.
 */
package mobi.garlavel.analytics.system.framerate

import android.view.Choreographer
import mobi.garlavel.analytics.system.SystemInfoCollector
import mobi.garlavel.analytics.system.SystemWatcherModule
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper

/**
 * Counts, frame by frame on the main thread, how many frames the display dropped while watching,
 * and sends the notable drops when the watch ends.
 */
class FrameRateWatcher(
    private val criterion: FrameRateWatcherCriterion,
    private val infoCollector: SystemInfoCollector<Int>,
    private val logger: FrameRateLogger,
    private val featuresHelper: GarlaVelAppFeaturesHelper,
    private val calculator: FrameRateCalculator
) : SystemWatcherModule {

    private var isWatching = false
    private var lastFrameTimeNanos = 0L

    private val frameCallback = object : Choreographer.FrameCallback {
        override fun doFrame(frameTimeNanos: Long) {
            // A frame delivered after stop returns without reposting, which ends the chain.
            if (!isWatching) return
            // The first frame after a start only sets the baseline, since there is no earlier
            // frame to compare with.
            if (lastFrameTimeNanos != 0L) {
                val dropped = calculator.droppedFrames(frameTimeNanos - lastFrameTimeNanos)
                if (criterion.isFrameDropWorthReporting(dropped)) {
                    infoCollector.save(dropped)
                }
            }
            lastFrameTimeNanos = frameTimeNanos
            Choreographer.getInstance().postFrameCallback(this)
        }
    }

    override fun startWatch() {
        if (isWatching || !featuresHelper.frameRateAnalyticsParams.isEnabled) return
        isWatching = true
        // Cleared so the gap spanning the stopped period is not counted as drops after a restart.
        lastFrameTimeNanos = 0L
        Choreographer.getInstance().postFrameCallback(frameCallback)
    }

    override fun stopWatch() {
        if (!isWatching) return
        isWatching = false
        // Removes a callback still queued so no frame runs after the lists are drained.
        Choreographer.getInstance().removeFrameCallback(frameCallback)
        val drops = infoCollector.infoList.toList()
        infoCollector.reset()
        // A watch without any reported drop sends nothing.
        if (drops.isNotEmpty()) {
            logger.trackFrameDrops(drops)
        }
    }
}
