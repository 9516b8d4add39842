/*
 * Startup step that tells ApplicationController the UI session is ready. Its dependency list is
 * supplied by the caller, and the companion holds a ready-made list of eleven startups covering
 * privacy, installation, regions, experiments, features and product params. Unlike the other steps
 * here, it sets priority to 1.
 */
package mobi.garlavel.app.start.regular

import android.content.Context
import co.`milavia`.start.Startup
import co.`milavia`.start.commons.Initialization
import javax.inject.Inject
import mobi.garlavel.app.controllers.ApplicationController
import mobi.garlavel.app.start.commons.LazyMainProcessOnlyStartup
import mobi.garlavel.app.start.regular.installation.FetchedInstallationStartup

class SplashStartup(
    splashDependencies: List<Class<out Startup>>,
    context: Context,
    init: () -> Init
) : LazyMainProcessOnlyStartup(context, init) {

    /**
     * Taken as given from the constructor, so whoever builds this step decides what it waits for,
     * usually startupDependencies.
     */
    override val dependencies: List<Class<out Startup>> = splashDependencies

    override val priority: Int = 1

    class Init @Inject constructor(
        private val applicationController: ApplicationController
    ) : Initialization {

        override suspend fun performInit() {
            // Nothing else is done here; the readiness signal depends on the listed dependencies
            // having run.
            applicationController.onUISessionReady()
        }
    }

    companion object {
        /**
         * RegionStartup already lists LocalRegionStartup, so listing both here only repeats a
         * dependency that is already declared.
         */
        val startupDependencies: List<Class<out Startup>> = listOf(
            CommonManagersStartup::class.java,
            MediaCacheManagerStartup::class.java,
            PrivacyStartup::class.java,
            FetchedInstallationStartup::class.java,
            LocalRegionStartup::class.java,
            RegionStartup::class.java,
            ExperimentsSwapStartup::class.java,
            FeaturesSwapStartup::class.java,
            FeaturesStartup::class.java,
            ExperimentsStartup::class.java,
            MiteZaProductParamsStartup::class.java
        )
    }
}
