/*
 * Writes debug lines through Timber under the PushRegister tag, each starting with the request id
 * in brackets and ending with the thread name, so the steps of one registration can be picked out
 * of an interleaved log.
 */
package mobi.garlavel.jobs.logs

import androidx.work.ListenableWorker
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

/**
 * Traces one push registration (by its request id) from start to finish, with the thread each step
 * ran on.
 */
@Singleton
class PushRegisterLog @Inject constructor() {

    fun logStart(requestId: String?, threadName: String) {
        log("start", requestId, threadName)
    }

    /**
     * The result's toString goes into the message, so the line shows whether the work succeeded,
     * will retry or failed.
     */
    fun logFinish(result: ListenableWorker.Result, requestId: String?, threadName: String) {
        log("finish with $result", requestId, threadName)
    }

    /**
     * This is the one method that hands the throwable to Timber, so its stack trace is printed
     * with the line; its threadName and requestId come in the reverse order from logStart.
     */
    fun logErrorRxChain(throwable: Throwable, threadName: String, requestId: String?) {
        Timber.tag(TAG).d(throwable, "[%s] error in chain, thread %s", requestId, threadName)
    }

    fun logUpdateTokenStateSuccess(token: String?, threadName: String, requestId: String?) {
        log("token state updated: $token", requestId, threadName)
    }

    fun logTrackTokenCreated(token: String?, threadName: String, requestId: String?) {
        log("token created: $token", requestId, threadName)
    }

    fun logTrackTokenUpdated(token: String?, threadName: String, requestId: String?) {
        log("token updated: $token", requestId, threadName)
    }

    /**
     * Example: log("start", "42", "main") prints "[42] start, thread main", and a null request id
     * prints as [null].
     */
    private fun log(message: String, requestId: String?, threadName: String) {
        Timber.tag(TAG).d("[%s] %s, thread %s", requestId, message, threadName)
    }

    private companion object {
        const val TAG = "PushRegister"
    }
}
