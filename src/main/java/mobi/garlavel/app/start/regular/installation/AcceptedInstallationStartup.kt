/*
 * Suspends on the accepted installation hash stream only when the manager does not already report
 * the installation as accepted. AppsFlyerLoggerStartup and AfterAcceptedInstallationStartup both
 * depend on this step, so they stay held back until it returns.
 */
package mobi.garlavel.app.start.regular.installation

import android.content.Context
import co.`milavia`.start.Startup
import co.`milavia`.start.commons.Initialization
import javax.inject.Inject
import kotlinx.coroutines.rx2.awaitFirst
import mobi.garlavel.app.installation.AppInstallationManager
import mobi.garlavel.app.start.commons.LazyMainProcessOnlyStartup

/**
 * Finishes once the backend has accepted the installation (the privacy terms were accepted).
 */
class AcceptedInstallationStartup(context: Context, init: () -> Init) :
    LazyMainProcessOnlyStartup(context, init) {

    override val dependencies: List<Class<out Startup>> = listOf(FetchedInstallationStartup::class.java)

    class Init @Inject constructor(
        private val appInstallationManager: AppInstallationManager
    ) : Initialization {

        override suspend fun performInit() {
            if (!appInstallationManager.isInstallationAccepted) {
                // awaitFirst resumes with the first emitted hash and drops it. If the stream
                // completes without a value or fails, the exception leaves performInit.
                appInstallationManager.observeAcceptedInstallationHash().awaitFirst()
            }
        }
    }
}
