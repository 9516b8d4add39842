/*
 * Checks whether the install referrer was already reported, and if not, reads it and posts it to
 * the server. Each stage is retried up to MAX_RETRY times with RETRY_DELAY between attempts.
 * processInstallReferrer chains the fetch into the send and skips the send when fetching gives up
 * with null.
 */
package mobi.garlavel.analytics.install_referrer

import co.`milavia`.bricks.SoftAssert
import dagger.Reusable
import javax.inject.Inject
import kotlinx.coroutines.delay
import mobi.garlavel.analytics.install_referrer.data.InstallReferrerRepository
import mobi.garlavel.analytics.install_referrer.domain.InstallReferrerEntity
import mobi.garlavel.common.mobi.garlavel.installation.FirstInstallationRepository

@Reusable
open class InstallReferrerManager @Inject constructor(
    private val installReferrerRepository: InstallReferrerRepository,
    private val firstInstallationRepository: FirstInstallationRepository
) {

    /**
     * These counters live on the instance, so recursive retries share them and init calls do not
     * reset them.
     */
    private var referrerAttempts: Int = 0
    private var sendAttempts: Int = 0

    open suspend fun init() {
        if (installReferrerRepository.isDataSentToServer()) return
        processInstallReferrer()
    }

    private suspend fun fetchInstallReferrer(): InstallReferrerEntity? {
        referrerAttempts++
        return try {
            installReferrerRepository.getInstallReferrer().also {
                // Emits the install version to versionState before any send starts.
                firstInstallationRepository.versionState.emit(it.installVersion)
            }
        } catch (error: Throwable) {
            // With MAX_RETRY = 3, attempts 1 and 2 fail, wait 1000 ms and recurse. The third
            // failure emits "none", reports through SoftAssert and returns null.
            if (referrerAttempts >= MAX_RETRY) {
                firstInstallationRepository.versionState.emit("none")
                SoftAssert.fail("Install referrer doesn't get, exception: ${error.message}")
                null
            } else {
                delay(RETRY_DELAY)
                fetchInstallReferrer()
            }
        }
    }

    private suspend fun processInstallReferrer() {
        fetchInstallReferrer()?.let { sendReferrerWithRetry(it) }
    }

    private suspend fun sendReferrerWithRetry(installReferrer: InstallReferrerEntity) {
        // The flag is checked again on every retry, so a send that is already recorded is not
        // repeated.
        if (installReferrerRepository.isDataSentToServer()) return
        sendAttempts++
        try {
            installReferrerRepository.sendInstallReferrer(installReferrer)
        } catch (error: Throwable) {
            if (sendAttempts >= MAX_RETRY) {
                SoftAssert.fail("Install referrer doesn't send: $installReferrer, exception: ${error.message}")
            } else {
                delay(RETRY_DELAY)
                sendReferrerWithRetry(installReferrer)
            }
        }
    }

    private companion object {
        private const val RETRY_DELAY = 1000L
        const val MAX_RETRY = 3
    }
}
