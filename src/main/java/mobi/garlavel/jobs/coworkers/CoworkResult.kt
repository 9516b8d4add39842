/*
 * Maps a coworker's outcome onto WorkManager: Success, Retry and Failure become success(), retry()
 * and failure() of ListenableWorker.Result.
 */
package mobi.garlavel.jobs.coworkers

import androidx.work.ListenableWorker

sealed class CoworkResult {

    object Success : CoworkResult()

    object Retry : CoworkResult()

    object Failure : CoworkResult()

    fun toWorkResult(): ListenableWorker.Result = when (this) {
        Success -> ListenableWorker.Result.success()
        Retry -> ListenableWorker.Result.retry()
        Failure -> ListenableWorker.Result.failure()
    }
}
