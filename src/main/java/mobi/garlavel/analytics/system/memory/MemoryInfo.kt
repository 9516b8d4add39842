/*
 * Builds a snapshot: collect reads the device totals from ActivityManager and the app heap in use
 * from the Java runtime, converting each byte count to whole megabytes.
 */
package mobi.garlavel.analytics.system.memory

import android.app.ActivityManager
import android.content.Context

/**
 * Device and process memory at one moment, in megabytes.
 */
data class MemoryInfo(
    val totalMemoryInMb: Long,
    val availableMemoryInMb: Long,
    val usedProcessMemoryInMb: Long
) {

    companion object {
        private const val BYTES_IN_MB = 1024L * 1024L

        @JvmStatic
        fun collect(context: Context): MemoryInfo {
            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val systemInfo = ActivityManager.MemoryInfo()
            activityManager.getMemoryInfo(systemInfo)
            // Heap in use is the heap the runtime has reserved minus its free part, so native
            // allocations are not counted.
            val runtime = Runtime.getRuntime()
            // Integer division truncates, so 1,572,864 bytes become 1 MB, not 1.5.
            return MemoryInfo(
                systemInfo.totalMem / BYTES_IN_MB,
                systemInfo.availMem / BYTES_IN_MB,
                (runtime.totalMemory() - runtime.freeMemory()) / BYTES_IN_MB
            )
        }
    }
}
