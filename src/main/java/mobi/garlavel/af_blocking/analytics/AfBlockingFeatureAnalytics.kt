package mobi.garlavel.af_blocking.analytics

/**
 * Events of the AppsFlyer blocking screen.
 */
interface AfBlockingFeatureAnalytics {
    fun featureIsLaunched()
}
