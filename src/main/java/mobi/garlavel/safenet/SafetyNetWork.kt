/*
 * WorkManager worker holding an injected AttestationManager; it runs one attestation pass per run
 * and turns the result into a work result.
 */
package mobi.garlavel.safenet

import android.content.Context
import androidx.work.Data
import androidx.work.WorkerParameters
import javax.inject.Inject
import mobi.garlavel.util.workmanager.AppBandmasterNeededBaseWork

/**
 * SafetyNet attestation work class
 * Handler for querying/sending attestation
 */
class SafetyNetWork(context: Context, workerParams: WorkerParameters) :
    AppBandmasterNeededBaseWork(context, workerParams) {
    companion object {
        const val TAG: String = "SafetyNetWork.TAG"
    }

    @Inject
    lateinit var mAttestationManager: AttestationManager
    override fun performJob(params: Data): Result {
        // runAttemptCount starts at 0, so the pass runs at most 11 times before the work fails.
        return if (runAttemptCount > 10) {
            Result.failure()
        } else mAttestationManager.tryAttestation().toWorkResult()
    }
}
