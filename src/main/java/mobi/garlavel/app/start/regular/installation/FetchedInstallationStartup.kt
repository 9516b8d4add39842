/*
 * Waits for the fetched installation hash using a check-then-await pattern: it suspends only while
 * isInstallationFetched is false. The first emitted value ends the wait, and an empty or failing
 * stream throws out of performInit.
 */
package mobi.garlavel.app.start.regular.installation

import android.content.Context
import co.`milavia`.start.Startup
import co.`milavia`.start.commons.Initialization
import javax.inject.Inject
import kotlinx.coroutines.rx2.awaitFirst
import mobi.garlavel.app.installation.AppInstallationManager
import mobi.garlavel.app.start.commons.LazyMainProcessOnlyStartup
import mobi.garlavel.app.start.regular.AppInitStartup

/**
 * Finishes once the installation hash has been fetched from the backend.
 */
class FetchedInstallationStartup(context: Context, init: () -> Init) :
    LazyMainProcessOnlyStartup(context, init) {

    /**
     * Because of the dependency on AppInitStartup, this wait begins only after the app has been
     * marked inited, so it does not delay the activities and works that wait on that mark.
     * AcceptedInstallationStartup depends on this step.
     */
    override val dependencies: List<Class<out Startup>> = listOf(
        SetupInstallationStartup::class.java,
        AppInitStartup::class.java
    )

    class Init @Inject constructor(
        private val appInstallationManager: AppInstallationManager
    ) : Initialization {

        override suspend fun performInit() {
            if (!appInstallationManager.isInstallationFetched) {
                appInstallationManager.observeFetchedInstallationHash().awaitFirst()
            }
        }
    }
}
