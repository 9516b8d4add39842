/*
 * Memory figures for one moment, each a Long in megabytes.
 */
package mobi.garlavel.analytics.inner.json.models

import com.google.gson.annotations.SerializedName

/**
 * All three values are required; used_process_mb covers this process alone.
 */
data class Memory(
    @SerializedName("total_mb")
    val totalMemoryInMb: Long,
    @SerializedName("available_mb")
    val availableMemoryInMb: Long,
    @SerializedName("used_process_mb")
    val usedProcessMemoryInMb: Long
)
