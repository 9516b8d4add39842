/*
 * Builds StorageInfo snapshots, either freshly measured or read from the repository cache. A fresh
 * request gets this app's package stats from the SDK-specific collector, combines them with StatFs
 * figures for the data directory, saves the result and emits it. A cached request emits the stored
 * row, or completes with nothing if there is none. Reads and writes both lock on the repository
 * instance.
 */
package mobi.garlavel.analytics.logs.storage

import android.content.Context
import android.os.Build
import android.os.Environment
import android.os.StatFs
import androidx.annotation.WorkerThread
import co.`milavia`.bricks.extras.utils.InformationUnit
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.analytics.logs.storage.package_stats.BasePackageStatsCollector
import mobi.garlavel.analytics.logs.storage.package_stats.OreoPackageStatsCollector
import mobi.garlavel.analytics.logs.storage.package_stats.PackageStats
import mobi.garlavel.analytics.logs.storage.package_stats.PackageStatsCollector
import mobi.garlavel.data.orm.room.analytics.logs.StorageLogsInfoOrmRepository

@Singleton
class StorageInformationController @Inject constructor(context: Context,
                                   private val repository: StorageLogsInfoOrmRepository) {

    /**
     * Chosen once at construction: API 26 and up uses the Oreo collector, older releases use the
     * reflection-based one.
     */
    private val packageStatsCollector: PackageStatsCollector =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) OreoPackageStatsCollector(context)
        else BasePackageStatsCollector(context)

    @WorkerThread
    fun getStorageInfo(updateCache: Boolean): Observable<StorageInfo> =
        if (updateCache) {
            getPackageStats().map { buildStorageInfo(it) }
        } else {
            // Same lock as the save in buildStorageInfo, so this fetch does not interleave with a
            // write from this controller.
            synchronized(repository) {
                val cachedInfo = repository.fetch()
                if (cachedInfo != null) Observable.just(cachedInfo) else Observable.empty()
            }
        }

    private fun getPackageStats(): Observable<PackageStats> = packageStatsCollector.collectStats()

    private fun buildStorageInfo(stats: PackageStats): StorageInfo {
        val stat = StatFs(Environment.getDataDirectory().path)
        // Counts code plus data only; cache size is left out.
        val garlaVelSpaceUsed = stats.appSize + stats.dataSize
        val usagePercentage = stat.calculateUsagePercentage()
        val storageSize = stat.totalSpace
        val storageFreeSpace = stat.availableSpace

        // Example: usage of 95.0 percent or more sets isThereIsNoSpaceLeft, while 94.9 does not.
        val newInfo = StorageInfo(
            garlaVelSpaceUsed = garlaVelSpaceUsed,
            storageUsagePercentage = usagePercentage,
            storageSize = storageSize,
            storageFreeSpace = storageFreeSpace,
            isThereIsNoSpaceLeft = usagePercentage >= 95.0,
            isGarlaVelTooFat = garlaVelSpaceUsed >= APP_SIZE_THRESHOLD_BYTES)
        synchronized(repository) {
            repository.save(newInfo)
        }
        return newInfo
    }

    private fun StatFs.calculateUsagePercentage(): Double {
        val availableSpace = availableSpace
        val totalSpace = totalSpace
        // Example: 64 GB total with 16 GB available gives 48 / 64 * 100 = 75.0; a zero total
        // yields NaN.
        return (totalSpace - availableSpace).toDouble() / totalSpace * 100
    }

    /**
     * Block size times the free blocks available to apps.
     */
    private val StatFs.availableSpace: Long
        get() = blockSizeLong * availableBlocksLong

    private val StatFs.totalSpace: Long
        get() = totalBytes

    companion object {
        /**
         * App code plus data at or above 300 MB sets isGarlaVelTooFat.
         */
        private val APP_SIZE_THRESHOLD_BYTES = InformationUnit.MB.toBytes(300L)
    }
}
