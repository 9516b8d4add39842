package mobi.garlavel.analytics.logs.storage

import javax.inject.Inject
import mobi.garlavel.analytics.inner.InnerEventsTracker

/**
 * Reports the storage state: always as a log, and also as a warning when the device is almost
 * full or the app itself takes too much.
 */
class StorageEventTracker @Inject constructor(
    private val innerEventsTracker: InnerEventsTracker
) {

    fun trackStorageInfo(storageInfo: StorageInfo) {
        innerEventsTracker.trackStorageLog(storageInfo)
        if (storageInfo.isThereIsNoSpaceLeft) {
            innerEventsTracker.trackStorageFreeSpaceLow(storageInfo)
        }
        if (storageInfo.isGarlaVelTooFat) {
            innerEventsTracker.trackStorageGarlaVelTooFat(storageInfo)
        }
    }
}
