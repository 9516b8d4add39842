package mobi.garlavel.jobs.work

import android.content.Context
import androidx.annotation.WorkerThread
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import javax.inject.Inject
import kotlin.jvm.JvmStatic
import kotlin.random.Random
import mobi.garlavel.jobs.coworkers.PushRegisterCoworker
import mobi.garlavel.jobs.logs.PushRegisterLog
import mobi.garlavel.util.workmanager.AppBandmasterNeededBaseWork

class PushRegisterWork(context: Context, workerParams: WorkerParameters) : AppBandmasterNeededBaseWork(context, workerParams) {
    companion object {
        const val TAG = "PushRegisterWork_TAG"
        private const val PUSH_TOKEN = "PUSH_TOKEN"
        private const val FROM_FCM = "FROM_FCM"

        @JvmStatic
        fun getPersistableBundle(token: String?, fromFCM: Boolean): Data =
            Data.Builder().putString(PUSH_TOKEN, token).putBoolean(FROM_FCM, fromFCM).build()
    }

    @Inject
    lateinit var coworker: PushRegisterCoworker

    @Inject
    lateinit var pushRegisterLog: PushRegisterLog

    private val instanceId = Random.nextInt().toString()

    @WorkerThread
    override fun performJob(params: Data): ListenableWorker.Result {
        if (runAttemptCount > 4) {
            val result = ListenableWorker.Result.failure()
            pushRegisterLog.logFinish(result, instanceId, Thread.currentThread().name)
            return result
        }
        pushRegisterLog.logStart(instanceId, Thread.currentThread().name)
        val pushToken = params.getString(PUSH_TOKEN)
        val fromFcm = params.getBoolean(FROM_FCM, false)
        val result = coworker.doWork(applicationContext, pushToken, fromFcm, instanceId).toWorkResult()
        pushRegisterLog.logFinish(result, instanceId, Thread.currentThread().name)

        return result
    }
}
