package mobi.garlavel.jobs.work

import android.annotation.SuppressLint
import android.content.Context
import androidx.annotation.WorkerThread
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import javax.inject.Inject
import kotlin.jvm.JvmStatic
import mobi.garlavel.util.workmanager.AppBandmasterNeededBaseWork

class SendTimezoneWork(context: Context, workerParams: WorkerParameters) :
    AppBandmasterNeededBaseWork(context, workerParams) {

    companion object {
        const val TAG = "SendTimezoneWork"
        private const val TIMEZONE_PARAM = "timezone"

        @JvmStatic
        fun getPersistableBundle(timezone: String): Data = Data.Builder()
            .putString(TIMEZONE_PARAM, timezone)
            .build()
    }

    @Inject
    lateinit var coworker: TimezoneCoworker

    @SuppressLint("CheckResult")
    @WorkerThread
    override fun performJob(params: Data): ListenableWorker.Result =
        params.getString(TIMEZONE_PARAM)!!.let { timezone ->
            coworker
                .doWork(timezone)
                .toWorkResult()
        }
}
