/*
 * First of the three installation steps. After DIStartup it calls setupInstallationHash.
 * FetchedInstallationStartup then waits for the fetched hash, and AcceptedInstallationStartup
 * waits for acceptance, each declared to depend on the one before it.
 */
package mobi.garlavel.app.start.regular.installation

import android.content.Context
import co.`milavia`.start.Startup
import co.`milavia`.start.commons.Initialization
import javax.inject.Inject
import mobi.garlavel.app.installation.AppInstallationManager
import mobi.garlavel.app.start.commons.LazyMainProcessOnlyStartup
import mobi.garlavel.app.start.regular.DIStartup

class SetupInstallationStartup(context: Context, init: () -> Init) :
    LazyMainProcessOnlyStartup(context, init) {

    override val dependencies: List<Class<out Startup>> = listOf(DIStartup::class.java)

    class Init @Inject constructor(
        private val appInstallationManager: AppInstallationManager
    ) : Initialization {

        override suspend fun performInit() {
            appInstallationManager.setupInstallationHash()
        }
    }
}
