package mobi.garlavel.perftest.metrics.api

/**
 * Hears that a tracked player rendered its first frame.
 */
interface RenderAnalyticsListener {

    fun onRenderedFirstFrame(renderAnalyticsTracker: RenderAnalyticsTracker)
}
