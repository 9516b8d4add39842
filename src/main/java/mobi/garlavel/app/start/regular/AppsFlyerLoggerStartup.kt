/*
 * Initializes the AppsFlyer logger with the injected Application, not with the Context the startup
 * receives. The dependency on AcceptedInstallationStartup keeps the logger uninitialized until the
 * backend has accepted the installation. AfterAcceptedInstallationStartup in turn depends on this
 * step.
 */
package mobi.garlavel.app.start.regular

import android.content.Context
import co.`milavia`.start.Startup
import co.`milavia`.start.commons.Initialization
import javax.inject.Inject
import android.app.Application
import mobi.garlavel.analytics.flyer.AppsFlyerLogger
import mobi.garlavel.app.start.regular.installation.AcceptedInstallationStartup
import mobi.garlavel.app.start.commons.LazyMainProcessOnlyStartup

class AppsFlyerLoggerStartup(context: Context, init: () -> Init) :
    LazyMainProcessOnlyStartup(context, init) {

    override val dependencies: List<Class<out Startup>> = listOf(AcceptedInstallationStartup::class.java)

    class Init @Inject constructor(
        private val application: Application,
        private val appsFlyerLogger: AppsFlyerLogger
    ) : Initialization {

        override suspend fun performInit() {
            appsFlyerLogger.init(application)
        }
    }
}
