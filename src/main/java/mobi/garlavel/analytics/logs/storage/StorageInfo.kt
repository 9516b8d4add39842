/*
 * Immutable snapshot of app bytes used, data-partition size, free bytes and usage percent, plus
 * two threshold flags.
 */
package mobi.garlavel.analytics.logs.storage

data class StorageInfo(val garlaVelSpaceUsed: Long = 0,
                       val storageSize: Long = 0,
                       val storageFreeSpace: Long = 0,
                       val storageUsagePercentage: Double = 0.0,
                       val isThereIsNoSpaceLeft: Boolean = false,
                       val isGarlaVelTooFat: Boolean = false) {

    /**
     * False when any of these three figures is zero, as in the default instance.
     */
    fun isValid(): Boolean = garlaVelSpaceUsed != 0L && storageSize != 0L && storageUsagePercentage != 0.0
}
