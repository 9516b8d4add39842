package mobi.garlavel.analytics.system.player

import javax.inject.Inject
import mobi.garlavel.analytics.inner.InnerEventsTracker

/**
 * Sends how long the players took to show their first frame (ms) during one watch window.
 */
class PlayerLogger @Inject constructor(
    private val innerEventsTracker: InnerEventsTracker
) {

    fun trackFirstFramesRendered(timeLine: List<Long>) {
        if (timeLine.isNotEmpty()) {
            innerEventsTracker.trackPlayer(timeLine.map { it.toInt() })
        }
    }
}
