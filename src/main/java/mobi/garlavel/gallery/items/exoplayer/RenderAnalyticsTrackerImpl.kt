/*
 * Times video start-up for the gallery players through one shared listener: startPrepare starts
 * prepareTime and clears renderTime, stopPrepare ends prepareTime and starts renderTime, and the
 * first rendered frame of any attached player ends renderTime and notifies listeners. The timings
 * mean something only when calls come in that order. A frame that arrives with no running
 * renderTime leaves both timings as they are, but listeners are still notified.
 */
package mobi.garlavel.gallery.items.exoplayer

import android.os.SystemClock
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import java.util.concurrent.CopyOnWriteArraySet
import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.perftest.metrics.api.RenderAnalyticsListener
import mobi.garlavel.perftest.metrics.api.RenderAnalyticsTracker
import mobi.garlavel.perftest.metrics.api.RenderTimeExporterStateListener

/**
 * Shared by every gallery player: prepareTime spans the player's prepare calls, renderTime runs
 * from the end of prepare to the first rendered frame. Listeners hear of each first frame.
 */
@Singleton
class RenderAnalyticsTrackerImpl @Inject constructor() : RenderAnalyticsTracker, RenderTimeExporterStateListener {

    override val prepareTime = TimingImpl()

    override val renderTime = TimingImpl()

    /**
     * Copy-on-write, so a listener may remove itself while being notified.
     */
    private val listeners = CopyOnWriteArraySet<RenderAnalyticsListener>()

    /**
     * All attached players share this one listener object; each player needs its own detach call.
     */
    private val playerListener = object : Player.Listener {
        override fun onRenderedFirstFrame() {
            renderTime.stop()
            listeners.forEach { it.onRenderedFirstFrame(this@RenderAnalyticsTrackerImpl) }
        }
    }

    fun attach(player: SimpleExoPlayer) {
        player.addListener(playerListener)
    }

    fun detach(player: SimpleExoPlayer) {
        player.removeListener(playerListener)
    }

    fun startPrepare() {
        prepareTime.start()
        // Clearing renderTime means a frame rendered before stopPrepare does not end it.
        renderTime.reset()
    }

    fun stopPrepare() {
        prepareTime.stop()
        renderTime.start()
    }

    override fun addListener(listener: RenderAnalyticsListener) {
        listeners.add(listener)
    }

    override fun removeListener(listener: RenderAnalyticsListener) {
        listeners.remove(listener)
    }

    class TimingImpl : RenderAnalyticsTracker.Timing {
        private var startMillis = 0L
        private var started = false

        override var isFinished = false
            private set

        override var totalTimeMillis = 0L
            private set

        fun start() {
            startMillis = SystemClock.elapsedRealtime()
            started = true
            isFinished = false
            totalTimeMillis = 0L
        }

        /**
         * Only a started span finishes; a second stop keeps the first result.
         */
        fun stop() {
            if (!started) return
            // Example: start at 1000 ms elapsed time and stop at 1450 ms gives totalTimeMillis
            // 450.
            totalTimeMillis = SystemClock.elapsedRealtime() - startMillis
            started = false
            isFinished = true
        }

        fun reset() {
            started = false
            isFinished = false
            totalTimeMillis = 0L
        }
    }
}
