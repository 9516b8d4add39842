/*
 * Startup step that waits for the first country identification from RegionManager and passes
 * region events to ApplicationController. A listener is registered, then restore starts the work,
 * then the init suspends on a deferred that only the "complete" callback resolves.
 * LocalRegionStartup is its only listed dependency.
 */
package mobi.garlavel.app.start.regular

import android.content.Context
import co.`milavia`.start.Startup
import co.`milavia`.start.commons.Initialization
import javax.inject.Inject
import kotlinx.coroutines.CompletableDeferred
import mobi.garlavel.app.controllers.ApplicationController
import mobi.garlavel.app.start.commons.LazyMainProcessOnlyStartup
import mobi.garlavel.international.manager.RegionIdentifyListener
import mobi.garlavel.international.manager.RegionManager
import mobi.garlavel.rest.content.Region

class RegionStartup(
    context: Context,
    init: () -> Initialization
) : LazyMainProcessOnlyStartup(context, init) {

    override val dependencies: List<Class<out Startup>> = listOf(
        LocalRegionStartup::class.java
    )

    class Init @Inject constructor(
        private val regionManager: RegionManager,
        private val applicationController: ApplicationController
    ) : Initialization {

        // One-shot signal for this Init instance; later complete calls return false and change
        // nothing, so repeated callbacks are harmless.
        private val countryIdentified = CompletableDeferred<Unit>()

        override suspend fun performInit() {
            // The listener is registered before restore so a completion fired during restore is
            // not missed.
            regionManager.registerRegionIdentifyCallback(object : RegionIdentifyListener {
                override fun onIdentifiedCountryComplete(country: Region) {
                    applicationController.onRegionIdentified(country)
                    countryIdentified.complete(Unit)
                }

                // A country change only notifies the controller and never completes the deferred.
                override fun onIdentifiedCountryChanged(country: Region) {
                    applicationController.onRegionChanged()
                }
            })

            regionManager.restore()

            // Suspends until onIdentifiedCountryComplete has fired at least once; if it never
            // fires, this init never finishes.
            countryIdentified.await()
        }
    }
}
