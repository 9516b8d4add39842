/*
 * Collects first-frame timings from attached players while watching is on, and hands them to the
 * logger when watching stops. All attached players report through one shared listener, which saves
 * render time plus prepare time into the collector. stopWatch logs the collected list, then resets
 * the collector and clears the flag. Events that arrive before startWatch are dropped.
 */
package mobi.garlavel.analytics.system.player

import javax.inject.Singleton

import mobi.garlavel.analytics.system.SystemInfoCollector
import mobi.garlavel.analytics.system.SystemWatcherModule
import mobi.garlavel.gallery.items.exoplayer.ExoPlayerFacade
import mobi.garlavel.perftest.metrics.api.RenderAnalyticsListener
import mobi.garlavel.perftest.metrics.api.RenderAnalyticsTracker

@Singleton
class PlayerWatcher(
    private val infoCollector: SystemInfoCollector<Long>,
    private val logger: PlayerLogger
) : SystemWatcherModule {

    /**
     * Events are saved only while this is true, between startWatch and stopWatch.
     */
    private var watching = false

    override fun stopWatch() {
        // Must run before reset, which would otherwise clear the list before it is logged.
        logger.trackFirstFramesRendered(infoCollector.infoList)
        infoCollector.reset()
        watching = false
    }

    fun attachPlayer(player: ExoPlayerFacade) {
        player.renderAnalyticsTracker.addListener(renderListener)
    }

    fun detachPlayer(player: ExoPlayerFacade) {
        player.renderAnalyticsTracker.removeListener(renderListener)
    }

    override fun startWatch() {
        watching = true
    }

    private val renderListener = object : RenderAnalyticsListener {
        override fun onRenderedFirstFrame(renderAnalyticsTracker: RenderAnalyticsTracker) {
            if (!watching) return

            val renderTime = renderAnalyticsTracker.renderTime
            // Both timers must be finished, or a partial sum would be saved.
            if (!renderTime.isFinished) return

            val prepareTime = renderAnalyticsTracker.prepareTime
            if (!prepareTime.isFinished) return

            // For example, a render time of 120 ms and a prepare time of 30 ms saves 150.
            val rendered = renderTime.totalTimeMillis + prepareTime.totalTimeMillis
            infoCollector.save(rendered)
        }
    }
}
