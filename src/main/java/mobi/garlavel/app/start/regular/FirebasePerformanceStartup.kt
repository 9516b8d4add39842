/*
 * Turns Firebase Performance collection on or off at startup according to an experiment flag read
 * from the injected experiments helper. ExperimentsStartup is its only declared dependency.
 */
package mobi.garlavel.app.start.regular

import android.content.Context
import co.`milavia`.start.Startup
import co.`milavia`.start.commons.Initialization
import com.google.firebase.perf.FirebasePerformance
import javax.inject.Inject
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.app.start.commons.LazyMainProcessOnlyStartup

class FirebasePerformanceStartup(
    context: Context,
    init: () -> Init
) : LazyMainProcessOnlyStartup(context, init) {

    override val dependencies: List<Class<out Startup>> = listOf(ExperimentsStartup::class.java)

    class Init @Inject constructor(
        private val experimentsHelper: GarlaVelAppExperimentsHelper
    ) : Initialization {

        override suspend fun performInit() {
            val firebasePerformance = FirebasePerformance.getInstance()
            val isEnabled = experimentsHelper.firebasePerformanceMonitoring
                .isFirebasePerformanceEnabled
            // The flag is written on each run, so a false value explicitly disables collection
            // rather than leaving an earlier setting in place.
            firebasePerformance.isPerformanceCollectionEnabled = isEnabled
        }
    }
}
