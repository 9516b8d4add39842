/*
 * A WorkManager job that logs its start and asks the injected recreate manager to rebuild and show
 * a notification. The manager field must be injected before performJob runs, because reading an
 * unset lateinit property throws.
 */
package mobi.garlavel.common.mobi.garlavel.notifications.recreate

import android.content.Context
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import javax.inject.Inject
import mobi.garlavel.notifications.recreate.NotificationFeaturedRecreateManager
import mobi.garlavel.util.workmanager.BaseWork
import timber.log.Timber

class NotificationRecreateWork(
    context: Context,
    workerParams: WorkerParameters
) : BaseWork(context, workerParams) {

    @Inject
    lateinit var notificationRecreateManager: NotificationFeaturedRecreateManager

    override fun performJob(params: Data): ListenableWorker.Result {
        Timber.tag("NOTIFICATION_RECREATE").d("NotificationRecreateWork starts")
        notificationRecreateManager.recreateAndShowNotification()
        // Success is returned whatever the manager did, since this method never produces a failure
        // or retry result.
        return ListenableWorker.Result.success()
    }

    companion object {
        const val WORK_NAME = "NOTIFICATION_RECREATE_WORK_NAME"
    }
}
