package mobi.garlavel.data.orm.room.analytics.logs

import androidx.annotation.WorkerThread
import javax.inject.Inject
import mobi.garlavel.analytics.logs.storage.StorageInfo

/**
 * The last storage measurement, kept across launches. Every call blocks.
 */
class StorageLogsInfoOrmRepository @Inject constructor(private val storageInfoDao: StorageInfoDao) {

    /**
     * Null until a measurement was saved.
     */
    @WorkerThread
    fun fetch(): StorageInfo? = storageInfoDao.fetch()?.run {
        StorageInfo(garlaVelSpaceUsed, storageSize, storageFreeSpace, storageUsagePercentage, isThereIsNoSpaceLeft, isGarlaVelTooFat)
    }

    /**
     * Replaces the saved measurement.
     */
    @WorkerThread
    fun save(info: StorageInfo) {
        storageInfoDao.insert(
            info.run {
                StorageInfoEntity(garlaVelSpaceUsed, storageSize, storageFreeSpace, storageUsagePercentage, isThereIsNoSpaceLeft, isGarlaVelTooFat)
            }
        )
    }
}
