package mobi.garlavel.perftest.metrics.api

/**
 * Times how long a player takes to prepare a video and to render its first frame.
 */
interface RenderAnalyticsTracker {

    val prepareTime: Timing

    val renderTime: Timing

    fun addListener(listener: RenderAnalyticsListener)

    fun removeListener(listener: RenderAnalyticsListener)

    /**
     * One measured span: totalTimeMillis is meaningful once it isFinished.
     */
    interface Timing {
        val isFinished: Boolean
        val totalTimeMillis: Long
    }
}
