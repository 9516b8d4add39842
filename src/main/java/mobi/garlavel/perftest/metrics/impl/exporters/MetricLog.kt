package mobi.garlavel.perftest.metrics.impl.exporters

import timber.log.Timber

/**
 * Exported figures go to the log under one tag, one line per reading, where a performance run
 * collects them.
 */
internal object MetricLog {
    private const val TAG = "AppMetrics"

    fun write(metric: String, value: Any) {
        Timber.tag(TAG).i("%s=%s", metric, value)
    }
}
