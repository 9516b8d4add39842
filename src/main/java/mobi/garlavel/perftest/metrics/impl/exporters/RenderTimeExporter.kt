package mobi.garlavel.perftest.metrics.impl.exporters

import android.content.Context
import mobi.garlavel.perftest.metrics.api.AppMetricExporter
import mobi.garlavel.perftest.metrics.api.RenderTimeExporterStateListener

/**
 * Render times are measured by the players' render tracker; this exporter only tells it when to
 * measure.
 */
class RenderTimeExporter(
    private val stateListener: RenderTimeExporterStateListener,
    @Suppress("UNUSED_PARAMETER") context: Context
) : AppMetricExporter {

    override fun export() {
        stateListener.onExportStateChanged(true)
    }

    override fun close() {
        stateListener.onExportStateChanged(false)
    }
}
