/*
 * Fills a crash log event with storage usage and sends it to the inner analytics events: an event
 * of type ANR goes to trackANR, every other type to trackAppCrashed.
 */
package mobi.garlavel.jobs.work.status.sender

import javax.inject.Inject
import mobi.garlavel.analytics.inner.InnerAnalytic
import mobi.garlavel.analytics.logs.LogsFacade
import mobi.garlavel.analytics.logs.events.custom.CrashLogEvent
import mobi.garlavel.analytics.logs.events.custom.CrashType
import mobi.garlavel.analytics.logs.storage.StorageInfo
import mobi.garlavel.analytics.logs.storage.StorageInformationController

/**
 * Reports a crash or an ANR as it happens, with the storage figures last measured (a crashing app
 * does not measure the disk anew).
 */
class AppCrashedEventsProcessor @Inject constructor(
    private val innerAnalytic: InnerAnalytic,
    private val logsFacade: LogsFacade,
    private val storageInformationController: StorageInformationController
) {

    fun process(event: CrashLogEvent) {
        // Read synchronously; an empty stream yields a default StorageInfo, and an Exception from
        // the stream is caught and gives one too, so the event is still tracked with default
        // figures.
        val storageInfo = try {
            storageInformationController.getStorageInfo(false).blockingFirst(StorageInfo())
        } catch (e: Exception) {
            StorageInfo()
        }
        event.internalStorageUsagePercentage = storageInfo.storageUsagePercentage
        event.garlaVelSpaceUsed = storageInfo.garlaVelSpaceUsed
        if (event.type == CrashType.ANR) {
            innerAnalytic.innerEvents().trackANR(event)
        } else {
            innerAnalytic.innerEvents().trackAppCrashed(event)
        }
    }
}
