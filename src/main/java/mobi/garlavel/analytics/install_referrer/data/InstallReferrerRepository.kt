/*
 * Turns the callback-based Play install referrer client into a suspend call and maps its details
 * to an InstallReferrerEntity. It posts the referrer URL through Retrofit and records success both
 * in Prefs and in a memory flag. The manager calls isDataSentToServer, getInstallReferrer and
 * sendInstallReferrer in that order, and the flag is only ever set to true, after a send that did
 * not throw.
 */
package mobi.garlavel.analytics.install_referrer.data

import android.content.Context
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED
import com.android.installreferrer.api.InstallReferrerClient.InstallReferrerResponse.OK
import com.android.installreferrer.api.InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import dagger.Lazy
import dagger.Reusable
import javax.inject.Inject
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import mobi.garlavel.analytics.install_referrer.InstallReferrerException
import mobi.garlavel.analytics.install_referrer.domain.InstallReferrerEntity
import mobi.garlavel.app.prefs.Prefs
import mobi.garlavel.common.extensions.safeResume
import mobi.garlavel.common.extensions.safeResumeWithException
import mobi.garlavel.rest.retrofit.Retrofit

@Reusable
class InstallReferrerRepository @Inject constructor(
    private val prefsLazy: Lazy<Prefs>,
    private val installReferrerMapperLazy: Lazy<InstallReferrerMapper>,
    private val retrofitLazy: Lazy<Retrofit>,
    private val context: Context
) {

    private var dataSentToServer: Boolean = false

    private suspend fun requestReferrerDetails(): ReferrerDetails {
        // A client is built per request: an ended client can't connect again, and failed
        // requests are retried.
        val referrerClient = InstallReferrerClient.newBuilder(context).build()
        // Suspends until the listener resumes the continuation; cancelling the caller ends the
        // client connection.
        return suspendCancellableCoroutine { continuation ->
            continuation.invokeOnCancellation { referrerClient.endConnection() }
            referrerClient.startConnection(
                object : InstallReferrerStateListener {
                    override fun onInstallReferrerSetupFinished(responseCode: Int) {
                        // On OK the details are read; the two known failure codes map to typed
                        // exceptions, and any other code becomes an IllegalStateException carrying
                        // the code.
                        when (responseCode) {
                            OK -> resumeWithReferrerDetails(referrerClient, continuation)
                            SERVICE_UNAVAILABLE -> continuation.safeResumeWithException(InstallReferrerException.ServiceUnavailable)
                            FEATURE_NOT_SUPPORTED -> continuation.safeResumeWithException(InstallReferrerException.FeatureNotSupported)
                            else -> continuation.safeResumeWithException(
                                IllegalStateException("Install referrer setup failed with code $responseCode")
                            )
                        }
                        // On OK the connection is ended inside resumeWithReferrerDetails after
                        // reading, so here it is ended only for failure codes.
                        if (responseCode != OK) referrerClient.endConnection()
                    }

                    override fun onInstallReferrerServiceDisconnected() {
                        referrerClient.endConnection()
                        continuation.safeResumeWithException(InstallReferrerException.ServiceDisconnected)
                    }
                }
            )
        }
    }

    /**
     * Reads the details while still connected, ends the connection, then resumes. Anything thrown
     * by the read or the disconnect goes to the caller as an exception instead of escaping the
     * listener callback.
     */
    private fun resumeWithReferrerDetails(referrerClient: InstallReferrerClient, continuation: CancellableContinuation<ReferrerDetails>) {
        try {
            val response = referrerClient.installReferrer
            referrerClient.endConnection()
            continuation.safeResume(response)
        } catch (error: Throwable) {
            continuation.safeResumeWithException(error)
        }
    }

    /**
     * Writes Prefs before updating the memory flag.
     */
    private fun setDataSentToServer(value: Boolean) {
        getPrefs().putBoolean(DATA_SENT_KEY, value)
        dataSentToServer = value
    }

    suspend fun getInstallReferrer(): InstallReferrerEntity {
        return getMapper().mapToGoogleEntity(requestReferrerDetails())
    }

    fun isDataSentToServer(): Boolean {
        // Only a cached true returns early. A cached false rereads Prefs on each call and caches
        // what it reads, so a true stored elsewhere is picked up.
        return dataSentToServer.takeIf { it } ?: getPrefs().getBoolean(DATA_SENT_KEY, false)
            .also { dataSentToServer = it }
    }

    /**
     * Lazy defers creating the mapper, Prefs and Retrofit until their first use.
     */
    private fun getMapper(): InstallReferrerMapper = installReferrerMapperLazy.get()

    private fun getPrefs(): Prefs = prefsLazy.get()

    private fun getRetrofit(): Retrofit = retrofitLazy.get()

    /**
     * blockingAwait blocks the current thread until the request completes and rethrows its error,
     * so the flag is set only after a successful send.
     */
    suspend fun sendInstallReferrer(installReferrer: InstallReferrerEntity) = coroutineScope {
        getRetrofit().rest.value.putAppsInstallReferrer(installReferrer.referrerUrl)
            .blockingAwait()
        setDataSentToServer(true)
    }

    private companion object {
        /**
         * The Prefs key under which the sent flag survives restarts.
         */
        const val DATA_SENT_KEY = "DATA_SENT_KEY"
    }
}
