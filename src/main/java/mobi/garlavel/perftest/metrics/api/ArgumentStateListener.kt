package mobi.garlavel.perftest.metrics.api

/**
 * The sources the frame exporters tell when exporting starts and stops.
 */
class ArgumentStateListener(
    val frameLossExporterStateListener: FrameLossExporterStateListener,
    val renderTimeExporterStateListener: RenderTimeExporterStateListener,
)
