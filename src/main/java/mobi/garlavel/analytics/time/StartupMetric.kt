/*
 * Maps each start-up metric constant to the string key it is reported under.
 */
package mobi.garlavel.analytics.time

enum class StartupMetric(val metricName: String) {
    DOWNTIME("downtime_ms")
}
