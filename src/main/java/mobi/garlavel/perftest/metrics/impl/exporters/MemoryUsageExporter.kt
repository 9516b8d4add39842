package mobi.garlavel.perftest.metrics.impl.exporters

import android.content.Context
import android.os.Debug
import mobi.garlavel.perftest.metrics.api.AppMetricExporter

/**
 * The memory in use: the Java heap and the native heap, in kilobytes.
 */
class MemoryUsageExporter(@Suppress("UNUSED_PARAMETER") context: Context) : AppMetricExporter {

    override fun export() {
        val runtime = Runtime.getRuntime()
        MetricLog.write("memory_java_kb", (runtime.totalMemory() - runtime.freeMemory()) / KB)
        MetricLog.write("memory_native_kb", Debug.getNativeHeapAllocatedSize() / KB)
    }

    override fun close() = Unit

    private companion object {
        const val KB = 1024L
    }
}
