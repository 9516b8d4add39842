/*
 * Sends the conversion attributes through the AppsFlyer logger only after two steps have finished.
 * AcceptedInstallationStartup waits until the backend accepts the installation, and
 * AppsFlyerLoggerStartup initializes the logger with the application. Depending on both keeps
 * trackConversionAttributes from running before the logger has been initialized.
 */
package mobi.garlavel.app.start.regular

import android.content.Context
import co.`milavia`.start.Startup
import co.`milavia`.start.commons.Initialization
import javax.inject.Inject
import mobi.garlavel.analytics.flyer.AppsFlyerLogger
import mobi.garlavel.app.start.regular.installation.AcceptedInstallationStartup
import mobi.garlavel.app.start.commons.LazyMainProcessOnlyStartup

class AfterAcceptedInstallationStartup(context: Context, init: () -> Init) :
    LazyMainProcessOnlyStartup(context, init) {

    override val dependencies: List<Class<out Startup>> = listOf(AcceptedInstallationStartup::class.java, AppsFlyerLoggerStartup::class.java)

    class Init @Inject constructor(
        private val appsFlyerLogger: AppsFlyerLogger
    ) : Initialization {

        override suspend fun performInit() {
            // The conversion attributes are sent only for an installation the backend accepted.
            appsFlyerLogger.trackConversionAttributes()
        }
    }
}
