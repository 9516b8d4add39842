package mobi.garlavel.jobs.coworkers

import android.content.Context
import androidx.annotation.WorkerThread
import javax.inject.Inject
import mobi.garlavel.push.register.PushRegisterManager
import mobi.garlavel.push.register.PushRegisterWorker

/**
 * Registers the push token on the server from the retry job: a given token is sent as is, without
 * one a fresh token is requested first.
 */
class PushRegisterCoworker @Inject constructor(
    private val pushRegisterWorker: PushRegisterWorker,
    private val pushRegisterManager: PushRegisterManager
) : Coworker {

    @WorkerThread
    fun doWork(context: Context, token: String?, fromFcm: Boolean, instanceId: String): CoworkResult =
        try {
            val sentToken = pushRegisterWorker
                .register(context, token, fromFcm) { pushRegisterManager.getRegisterId(fromFcm) }
                .blockingFirst()
            pushRegisterManager.onUpdateSuccess(sentToken, fromFcm, instanceId)
            CoworkResult.Success
        } catch (e: Throwable) {
            pushRegisterManager.onUpdateFailed(e, fromFcm, instanceId)
            CoworkResult.Retry
        }
}
