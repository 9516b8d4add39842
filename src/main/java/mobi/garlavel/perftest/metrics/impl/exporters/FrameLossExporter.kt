package mobi.garlavel.perftest.metrics.impl.exporters

import android.content.Context
import mobi.garlavel.perftest.metrics.api.AppMetricExporter
import mobi.garlavel.perftest.metrics.api.FrameLossExporterStateListener

/**
 * Frame losses are measured by the frame rate calculator; this exporter only tells it when to
 * measure.
 */
class FrameLossExporter(
    private val stateListener: FrameLossExporterStateListener,
    @Suppress("UNUSED_PARAMETER") context: Context
) : AppMetricExporter {

    override fun export() {
        stateListener.onExportStateChanged(true)
    }

    override fun close() {
        stateListener.onExportStateChanged(false)
    }
}
