/*
 * Supplies the current analytics send interval from a queue of millisecond values parsed from the
 * comma-separated dispatchIntervalSec feature. Each send moves on to the next interval until only
 * one remains, which then stays. The app going invisible restarts the sequence. A feature update
 * rebuilds the queue but keeps the progress already made. Every state change happens under lock.
 */
package mobi.garlavel.analytics.inner

import co.`milavia`.bricks.Assert

import java.util.ArrayDeque
import java.util.Queue
import java.util.concurrent.TimeUnit

import javax.inject.Inject
import javax.inject.Singleton

import mobi.garlavel.analytics.AnalyticsSendingParams
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper

@Singleton
class InnerStatIntervalManagerReal @Inject constructor(
    private val appFeaturesHelper: GarlaVelAppFeaturesHelper
) : InnerStatIntervalManager {

    private val lock = Any()
    private var sentCount = 0
    private var intervals: Queue<Long> = createIntervals()

    override fun onAppInvisible() {
        synchronized(lock) {
            intervals = createIntervals()
            sentCount = 0
        }
    }

    override fun onEventsSent() {
        synchronized(lock) {
            if (dropInterval(intervals)) {
                sentCount++
            }
        }

    }

    override fun onFeaturedUpdated() {
        val queue = createIntervals()
        synchronized(lock) {
            // Replays the drops already made. For example, with "10,30,60" and sentCount 1, the
            // new queue starts at 30 seconds.
            repeat(sentCount) {
                dropInterval(queue)
            }
            intervals = queue
        }
    }

    override fun getSendIntervalMillis(): Long = intervals.peek() ?: TimeUnit.SECONDS.toMillis(AnalyticsSendingParams.DEFAULT_MAX_PACK_ACCUMULATING_TIME_SEC.toLong())

    private fun createIntervals(): Queue<Long> {
        // Entries that are not numbers are skipped. If none of them parse, the default
        // accumulating time is used instead.
        val intervalsSeconds = appFeaturesHelper
            .analyticsStatsParams
            .dispatchIntervalSec
            .split(",")
            .mapNotNull { it.toLongOrNull() }
            .ifEmpty { listOf(AnalyticsSendingParams.DEFAULT_MAX_PACK_ACCUMULATING_TIME_SEC.toLong()) }
            .map { TimeUnit.SECONDS.toMillis(it) }
        Assert.assertFalse("Parsed intervals are empty", intervalsSeconds.isEmpty())
        return ArrayDeque(intervalsSeconds)
    }

    private fun dropInterval(intervals: Queue<Long>): Boolean =
        if (intervals.size > 1) {
            intervals.poll()
            true
        } else {
            false
        }
}
