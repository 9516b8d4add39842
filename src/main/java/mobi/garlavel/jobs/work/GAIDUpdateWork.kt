/*
 * Worker that ignores its input, lets the injected GAIDUpdateCoworker do the update and returns
 * that coworker's result, mapped through toWorkResult, as the work's result.
 */
package mobi.garlavel.jobs.work

import android.content.Context
import androidx.annotation.WorkerThread
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import javax.inject.Inject
import mobi.garlavel.jobs.coworkers.GAIDUpdateCoworker
import mobi.garlavel.util.workmanager.AppBandmasterNeededBaseWork

class GAIDUpdateWork(context: Context, workerParams: WorkerParameters) : AppBandmasterNeededBaseWork(context, workerParams) {
    companion object {
        const val TAG = "GAIDUpdateWork_TAG"
    }

    @Inject
    lateinit var coworker: GAIDUpdateCoworker

    @WorkerThread
    override fun performJob(params: Data): ListenableWorker.Result = coworker.doWork().toWorkResult()
}
