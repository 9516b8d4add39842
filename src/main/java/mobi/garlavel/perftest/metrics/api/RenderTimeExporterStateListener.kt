package mobi.garlavel.perftest.metrics.api

/**
 * The source of render-time figures (the players' render tracker); the exporter tells it when
 * exporting starts and stops.
 */
interface RenderTimeExporterStateListener {

    fun onExportStateChanged(isExporting: Boolean) {
    }
}
