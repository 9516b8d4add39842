/*
 * Runs one attestation pass from a background job and reports whether the job should be retried.
 * The repository steps run in a fixed order: first the nonce, then a token built from it, then
 * sending that token.
 */
package mobi.garlavel.safenet

import android.content.Context
import androidx.annotation.WorkerThread
import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.jobs.configuration.JobRunnerProxy
import mobi.garlavel.jobs.coworkers.CoworkResult
import mobi.garlavel.util.google.PlayServicesAvailabilityController

/**
 * Manager for sending attestation of user's application.
 */
@Singleton //one instance for application lifetime
class AttestationManager @Inject constructor(
    private val context: Context,
    private val jobRunnerProxy: JobRunnerProxy,
    private val attestationRepository: AttestationRepository,
) {
    @WorkerThread //called only in background
    fun tryAttestation(): CoworkResult {
        // Without Play Services, or after a finished attestation, there is nothing to do, so
        // Success ends the job.
        if (PlayServicesAvailabilityController.isGooglePlayServicesAvailable(context) && !attestationRepository.checkAttestation()) {
            try {
                val nonce = attestationRepository.getNonce()
                val jwt = attestationRepository.getJwt(nonce)
                attestationRepository.attestation(jwt)
                return CoworkResult.Success
            } catch (ex: Throwable) {
                // Any failure in the three steps maps to Retry.
                return CoworkResult.Retry
            }
        }
        return CoworkResult.Success
    }

    fun init() {
        jobRunnerProxy.jobRunner.safetyNetAttestation()
    }
}
