/*
 * Worker that passes the directory name stored in its input by getPersistableBundle to the
 * injected CheckNativeCrashesCoworker and returns that coworker's result as the work's result.
 */
package mobi.garlavel.jobs.work

import android.content.Context
import androidx.annotation.WorkerThread
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import javax.inject.Inject
import kotlin.jvm.JvmStatic
import mobi.garlavel.jobs.coworkers.CheckNativeCrashesCoworker
import mobi.garlavel.util.workmanager.BaseWork

class CheckNativeCrashesWork(context: Context, workerParams: WorkerParameters) : BaseWork(context, workerParams) {
    companion object {
        const val TAG = "CheckNativeCrashesWork_TAG"
        private const val DIR_NAME = "DIR_NAME"

        @JvmStatic
        fun getPersistableBundle(dirName: String): Data = Data.Builder().putString(DIR_NAME, dirName).build()
    }

    @Inject
    lateinit var coworker: CheckNativeCrashesCoworker

    /**
     * getString gives null when the input has no DIR_NAME entry, and that null goes to the
     * coworker unchanged.
     */
    @WorkerThread
    override fun performJob(params: Data): ListenableWorker.Result =
        coworker.doWork(params.getString(DIR_NAME)).toWorkResult()
}
