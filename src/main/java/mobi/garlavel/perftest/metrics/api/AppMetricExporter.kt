package mobi.garlavel.perftest.metrics.api

/**
 * One source of performance figures. export() takes (or, for the frame exporters, starts taking)
 * a reading; close() stops and releases what it holds.
 */
interface AppMetricExporter {

    fun export()

    fun close()
}
