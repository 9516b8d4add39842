package mobi.garlavel.analytics.inner

/**
 * Tells InnerStat how long to collect events before the next batch is sent.
 */
interface InnerStatIntervalManager {

    fun onAppInvisible()

    fun onEventsSent()

    fun onFeaturedUpdated()

    fun getSendIntervalMillis(): Long
}
