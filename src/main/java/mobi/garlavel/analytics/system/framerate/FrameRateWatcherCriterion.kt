package mobi.garlavel.analytics.system.framerate

import javax.inject.Inject

/**
 * Which frames count as dropped frames worth reporting.
 */
class FrameRateWatcherCriterion @Inject constructor() {

    fun isFrameDropWorthReporting(droppedFrames: Int): Boolean = droppedFrames >= MIN_DROPPED_FRAMES

    private companion object {
        const val MIN_DROPPED_FRAMES = 3
    }
}
