/*
 * Each export logs the process CPU time used since the previous export, divided by the wall time
 * elapsed, as cpu_percent; the first reading measures from construction.
 */
package mobi.garlavel.perftest.metrics.impl.exporters

import android.content.Context
import android.os.Process
import android.os.SystemClock
import mobi.garlavel.perftest.metrics.api.AppMetricExporter

/**
 * The share of one core the process used since the previous reading, in percent.
 */
class CpuUsageExporter(@Suppress("UNUSED_PARAMETER") context: Context) : AppMetricExporter {

    private var lastCpuTimeMillis = Process.getElapsedCpuTime()
    private var lastUptimeMillis = SystemClock.elapsedRealtime()

    override fun export() {
        val cpuTime = Process.getElapsedCpuTime()
        val uptime = SystemClock.elapsedRealtime()
        val wall = uptime - lastUptimeMillis
        // Two readings within one millisecond give wall 0 and are skipped, but the baseline still
        // moves. With integer division, 250 ms of CPU over 1000 ms logs 25.
        if (wall > 0) {
            MetricLog.write("cpu_percent", (cpuTime - lastCpuTimeMillis) * PERCENT / wall)
        }
        lastCpuTimeMillis = cpuTime
        lastUptimeMillis = uptime
    }

    override fun close() = Unit

    private companion object {
        const val PERCENT = 100
    }
}
