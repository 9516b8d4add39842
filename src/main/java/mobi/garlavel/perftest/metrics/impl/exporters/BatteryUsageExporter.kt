/*
 * Each export logs the current battery level under battery_percent; close has nothing to release.
 */
package mobi.garlavel.perftest.metrics.impl.exporters

import android.content.Context
import mobi.garlavel.perftest.metrics.api.AppMetricExporter
import mobi.garlavel.util.getBatteryLevel

/**
 * The battery charge in percent at each reading.
 */
class BatteryUsageExporter(private val context: Context) : AppMetricExporter {

    override fun export() {
        MetricLog.write("battery_percent", context.getBatteryLevel())
    }

    override fun close() = Unit
}
