package mobi.garlavel.jobs.work

import android.content.Context
import androidx.annotation.WorkerThread
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import javax.inject.Inject
import mobi.garlavel.inapp.InAppPurchaseRepository
import mobi.garlavel.util.workmanager.AppBandmasterNeededBaseWork

/**
 * Hands the store purchases still waiting for validation to the backend. The REST interface has no
 * purchase-validation call yet, so nothing is sent: a run with no pending purchase succeeds, and
 * one with pending purchases fails and leaves them unvalidated.
 */
class InAppsBackendTransactionWork(context: Context, workerParams: WorkerParameters) : AppBandmasterNeededBaseWork(context, workerParams) {
    @Inject
    lateinit var purchaseRepository: InAppPurchaseRepository

    @WorkerThread
    override fun performJob(params: Data): ListenableWorker.Result =
        if (purchaseRepository.fetchUnvalidated().isEmpty()) ListenableWorker.Result.success() else ListenableWorker.Result.failure()
}
