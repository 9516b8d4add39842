package mobi.garlavel.app.start.regular

import android.content.Context
import co.`milavia`.start.Startup
import co.`milavia`.start.commons.Initialization
import javax.inject.Inject
import mobi.garlavel.app.ads.AdLimitTrackingController
import mobi.garlavel.app.controllers.BitmapPoolMemoryController
import mobi.garlavel.app.stability.GarlaVelExceptionHandler
import mobi.garlavel.app.start.commons.LazyMainProcessOnlyStartup
import mobi.garlavel.di.Injector
import mobi.garlavel.privacy.ccpa.CcpaConsentWatcher
import mobi.garlavel.privacy.gdpr.GdprConsentController
import mobi.garlavel.privacy.lgpd.LgpdConsentWatcher
import mobi.garlavel.social.auth.AuthSessionManager
import mobi.garlavel.social.auth.WelcomeToastController
import mobi.garlavel.splash.GetRegionController
import mobi.garlavel.util.ActivityLifecycleReporter

/**
 * Starts the app-wide managers that live for the whole process.
 */
class CommonManagersStartup(context: Context, init: () -> Init) :
    LazyMainProcessOnlyStartup(context, init) {

    override val dependencies: List<Class<out Startup>> = listOf(
        DIStartup::class.java,
        AuthSessionManagerStartup::class.java
    )

    class Init @Inject constructor(
        private val authSessionManager: AuthSessionManager,
        private val exceptionHandler: GarlaVelExceptionHandler,
        private val activityLifecycleReporter: ActivityLifecycleReporter,
        private val welcomeToastController: WelcomeToastController,
        private val gdprConsentController: GdprConsentController,
        private val ccpaConsentWatcher: CcpaConsentWatcher,
        private val lgpdConsentWatcher: LgpdConsentWatcher,
        private val adLimitTrackingController: AdLimitTrackingController,
        private val getRegionController: GetRegionController,
        private val bitmapPoolMemoryController: BitmapPoolMemoryController
    ) : Initialization {

        override suspend fun performInit() {
            exceptionHandler.init()
            // It does not need the main thread, which waits for the app init while this runs. The
            // bitmap pool controller's onAppCreated runs once, on the main thread, in BitmapsStartup.
            activityLifecycleReporter.init()
            welcomeToastController.init()
            gdprConsentController.init()
            ccpaConsentWatcher.startWatch()
            lgpdConsentWatcher.startWatch()
            adLimitTrackingController.update()
            // Every start asks for the region (the splash waits for it, signed in or not), once
            // the installation hash that the REST client is built with is fetched; that happens
            // on the main thread after the app init, so this does not wait for it.
            Injector.getAppComponent().appInstallationManager.observeFetchedInstallationHash()
                .take(1)
                .subscribe { getRegionController.requestRegionIfNeeded() }
        }
    }
}
