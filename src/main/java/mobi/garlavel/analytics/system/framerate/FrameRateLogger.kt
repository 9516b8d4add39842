/*
 * Forwards the notable per-frame drop counts collected by FrameRateWatcher to InnerEventsTracker
 * unchanged.
 */
package mobi.garlavel.analytics.system.framerate

import javax.inject.Inject
import mobi.garlavel.analytics.inner.InnerEventsTracker

class FrameRateLogger @Inject constructor(
    private val innerEventsTracker: InnerEventsTracker
) {

    fun trackFrameDrops(frameDrops: List<Int>) {
        innerEventsTracker.trackFrameDropped(frameDrops)
    }
}
