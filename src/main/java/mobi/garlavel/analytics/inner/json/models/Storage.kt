/*
 * Storage figures for analytics, copied from a StorageInfo.
 */
package mobi.garlavel.analytics.inner.json.models

import com.google.gson.annotations.SerializedName
import mobi.garlavel.analytics.logs.storage.StorageInfo

/**
 * usagePercentage is a Double, and the two flags are written as "no_space_left" and "app_too_fat".
 */
data class Storage(
    @SerializedName("app_space_used")
    val appSpaceUsed: Long,
    @SerializedName("size")
    val size: Long,
    @SerializedName("free_space")
    val freeSpace: Long,
    @SerializedName("usage_percentage")
    val usagePercentage: Double,
    @SerializedName("no_space_left")
    val isNoSpaceLeft: Boolean,
    @SerializedName("app_too_fat")
    val isAppTooFat: Boolean
) {
    companion object {
        /**
         * Copies six values by position; the first three are Longs, so reordering them in the
         * constructor would put a number under the wrong key without a compile error.
         */
        @JvmStatic
        fun mapStorageInfo(info: StorageInfo) = Storage(
            info.garlaVelSpaceUsed,
            info.storageSize,
            info.storageFreeSpace,
            info.storageUsagePercentage,
            info.isThereIsNoSpaceLeft,
            info.isGarlaVelTooFat
        )
    }
}
