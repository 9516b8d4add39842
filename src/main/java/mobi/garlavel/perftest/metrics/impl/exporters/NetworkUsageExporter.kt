package mobi.garlavel.perftest.metrics.impl.exporters

import android.content.Context
import android.net.TrafficStats
import android.os.Process
import mobi.garlavel.perftest.metrics.api.AppMetricExporter

/**
 * The bytes the app received and sent since the previous reading.
 */
class NetworkUsageExporter(@Suppress("UNUSED_PARAMETER") context: Context) : AppMetricExporter {

    private val uid = Process.myUid()
    private var lastRx = TrafficStats.getUidRxBytes(uid)
    private var lastTx = TrafficStats.getUidTxBytes(uid)

    override fun export() {
        val rx = TrafficStats.getUidRxBytes(uid)
        val tx = TrafficStats.getUidTxBytes(uid)
        // UNSUPPORTED (-1) on devices that do not count per app: nothing to report then.
        if (rx != TrafficStats.UNSUPPORTED.toLong() && tx != TrafficStats.UNSUPPORTED.toLong()) {
            MetricLog.write("network_rx_bytes", rx - lastRx)
            MetricLog.write("network_tx_bytes", tx - lastTx)
        }
        lastRx = rx
        lastTx = tx
    }

    override fun close() = Unit
}
