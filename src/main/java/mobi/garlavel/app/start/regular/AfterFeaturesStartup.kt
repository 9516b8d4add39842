/*
 * Calls trackActivatedFeatures on the features analytics as its own startup. It is declared to
 * depend on FeaturesStartup, so tracking runs only after that step has completed in the start-up
 * graph.
 */
package mobi.garlavel.app.start.regular

import android.content.Context
import co.`milavia`.start.Startup
import co.`milavia`.start.commons.Initialization
import javax.inject.Inject
import mobi.garlavel.app.settings.analytics.GarlaVelFeaturesAnalytics
import mobi.garlavel.app.start.commons.LazyMainProcessOnlyStartup

class AfterFeaturesStartup(context: Context, init: () -> Init) :
    LazyMainProcessOnlyStartup(context, init) {

    override val dependencies: List<Class<out Startup>> = listOf(FeaturesStartup::class.java)

    class Init @Inject constructor(
        private val featuresAnalytics: GarlaVelFeaturesAnalytics
    ) : Initialization {

        override suspend fun performInit() {
            featuresAnalytics.trackActivatedFeatures()
        }
    }
}
