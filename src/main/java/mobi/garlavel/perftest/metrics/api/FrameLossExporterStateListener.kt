package mobi.garlavel.perftest.metrics.api

/**
 * The source of frame-loss figures (the frame rate calculator); the exporter tells it when
 * exporting starts and stops, so it measures only meanwhile.
 */
interface FrameLossExporterStateListener {

    fun onExportStateChanged(isExporting: Boolean) {
    }
}
