/*
 * Play Integrity implementation of the attestation steps, where each step blocks the caller and
 * caches its result in prefs. A saved nonce and a saved token are reused instead of being
 * requested again, so a retried job resumes where it failed. A finished flag makes
 * checkAttestation return true once the token has been sent.
 */
package mobi.garlavel.safenet

import android.content.Context
import co.`milavia`.bricks.SoftAssert
import com.google.android.play.core.integrity.IntegrityManagerFactory
import com.google.android.play.core.integrity.IntegrityServiceException
import com.google.android.play.core.integrity.IntegrityTokenRequest
import com.google.android.play.core.integrity.IntegrityTokenResponse
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import mobi.garlavel.app.prefs.Prefs
import mobi.garlavel.rest.retrofit.GarlaVelRestRequest

class PlayIntegrityRepository @Inject constructor(
    private val context: Context,
    private val prefs : Prefs,
    private val nonceProvider: NonceProvider) : AttestationRepository {

    override fun attestation(jwsResult: String) {
        // blockingFirst throws if the send fails, so the finished flag is set only after a
        // successful send.
        GarlaVelRestRequest.SafetyNetAttestation.sendAttestation(jwsResult, "pi").blockingFirst()
        prefs.putBoolean("PREF_PLAY_INTEGRITY_ATTESTATION_WAS_FINISHED", true)
    }

    override fun checkAttestation(): Boolean = prefs.getBoolean("PREF_PLAY_INTEGRITY_ATTESTATION_WAS_FINISHED", false)

    override fun getJwt(nonce: String): String {
        prefs.getString("SAVED_PLAY_INTEGRITY_NET_JWT", null)?.let { return it }
        var jwsResult: String? = null
        var jwsException: Exception? = null
        // The latch turns the Task callbacks into a blocking call. The listeners have no executor,
        // so they run on the main thread, and getJwt must not be called there.
        val latch = CountDownLatch(1)
        // Create an instance of a manager.
        val integrityManager = IntegrityManagerFactory.create(context.applicationContext)

        // Request the integrity token by providing a nonce.
        val task = integrityManager.requestIntegrityToken(
            IntegrityTokenRequest.builder()
                .setNonce(nonce)
                .build()
        )
        task.addOnSuccessListener { response: IntegrityTokenResponse ->
            jwsResult = response.token()
            latch.countDown()
        }.addOnFailureListener { error ->
            jwsException = error
            latch.countDown()
        }
        // If 120 seconds pass with no callback, both results are still null and the check below
        // throws.
        latch.await(120, TimeUnit.SECONDS)

        if (jwsException != null || jwsResult == null || jwsResult?.isBlank() == true) {
            val exception = jwsException ?: RuntimeException("Play_integrity_error")
            if (exception is IntegrityServiceException) {
                // Dropping the saved nonce makes the next getNonce fetch a new one from the
                // server.
                if (-13 == exception.errorCode) {
                    //Invalid nonce, bad usage of integrity api
                    prefs.remove("PLAY_INTEGRITY_SAVED_NONCE")
                }
            }
            SoftAssert.fail(exception)
            throw exception
        }
        return requireNotNull(jwsResult).also { prefs.putString("SAVED_PLAY_INTEGRITY_NET_JWT", it) }
    }

    override fun getNonce(): String {
        prefs.getString("PLAY_INTEGRITY_SAVED_NONCE", null)?.let { return it }
        return nonceProvider.nonce.blockingFirst().also {
            prefs.putString("PLAY_INTEGRITY_SAVED_NONCE", it)
        }
    }
}
