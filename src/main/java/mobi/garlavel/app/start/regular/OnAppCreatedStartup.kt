/*
 * Subscribes to first-installation events to send an app-install analytic, then initializes the
 * privacy request with PrivacyRetrofit and both REST request objects. DIStartup is its dependency,
 * and InnerAnalytic is Lazy, so it is created only when a true first-install value arrives.
 */
package mobi.garlavel.app.start.regular

import android.content.Context
import co.`milavia`.start.Startup
import co.`milavia`.start.commons.Initialization
import dagger.Lazy
import javax.inject.Inject
import mobi.garlavel.analytics.inner.InnerAnalytic
import mobi.garlavel.app.installation.AppInstallationManager
import mobi.garlavel.app.start.commons.LazyMainProcessOnlyStartup
import mobi.garlavel.rest.retrofit.GarlaVelPrivacyRequest
import mobi.garlavel.rest.retrofit.GarlaVelRestRequest
import mobi.garlavel.rest.retrofit.GarlaVelRestRequestRx
import mobi.garlavel.rest.retrofit.PrivacyRetrofit

class OnAppCreatedStartup(context: Context, init: () -> Init) :
    LazyMainProcessOnlyStartup(context, init) {

    override val dependencies: List<Class<out Startup>> = listOf(DIStartup::class.java)

    class Init @Inject constructor(
        private val appInstallationManager: AppInstallationManager,
        private val innerAnalytic: Lazy<InnerAnalytic>,
        private val restRequest: GarlaVelRestRequest,
        private val restRequestRx: GarlaVelRestRequestRx,
        private val privacyRetrofit: PrivacyRetrofit
    ) : Initialization {

        override suspend fun performInit() {
            // The filter drops false values, so trackAppInstall fires only for true ones. The
            // returned subscription is not kept, so nothing here disposes it.
            appInstallationManager.observeFirstInstallation().filter { isFirst ->
                isFirst
            }.subscribe {
                innerAnalytic.get().innerEvents().trackAppInstall()
            }

            // These init calls run right after subscribing and do not wait for any installation
            // value.
            GarlaVelPrivacyRequest.init(privacyRetrofit)
            restRequest.init()
            restRequestRx.init()
        }
    }
}
