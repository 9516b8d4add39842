package mobi.garlavel.jobs.work

import android.content.Context
import androidx.annotation.WorkerThread
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import javax.inject.Inject
import mobi.garlavel.analytics.logs.LogsFacade
import mobi.garlavel.gallery.unreadprogress.backend.ContentIdsSender
import mobi.garlavel.gallery.unreadprogress.repository.UnsentIdsStorage
import mobi.garlavel.util.workmanager.AppBandmasterNeededBaseWork

class UnreadContentWork(context: Context, workerParams: WorkerParameters) : AppBandmasterNeededBaseWork(context, workerParams) {

    companion object {
        const val JOB_TAG = "mobi.garlavel.jobs.work.UnreadContentWork"
        const val DELAYED_JOB_TAG = "mobi.garlavel.jobs.work.DelayedUnreadContentWork"
    }

    @Inject
    lateinit var contentIdsSender: ContentIdsSender

    @Inject
    lateinit var unsentIdsStorage: UnsentIdsStorage

    @Inject
    lateinit var logsFacade: LogsFacade

    @WorkerThread
    override fun performJob(params: Data): ListenableWorker.Result =
        try {
            val result = contentIdsSender.sendIds(false)
                    .blockingFirst()
            unsentIdsStorage.remove(result)
            ListenableWorker.Result.success()
        } catch (e: Exception) {
            if (runAttemptCount == 3) ListenableWorker.Result.failure() else ListenableWorker.Result.retry()
        }
}
