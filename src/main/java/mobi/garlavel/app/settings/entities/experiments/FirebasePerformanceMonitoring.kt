/*
 * Wraps a named experiment, built from a config flag with default variant "B", into one
 * performance monitoring switch.
 */
package mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.app.settings.entities.GarlaVelExperiment
import mobi.garlavel.config.Config

class FirebasePerformanceMonitoring(config: Config) : GarlaVelExperiment(NAME, config.isFirebasePerformanceEnabled, defaultVariant = "B") {

    companion object {
        private const val NAME = "firebase_performance_monitoring"
    }

    /**
     * Same result as isEnabled && isVariantB(), so it is false whenever the experiment is
     * disabled.
     */
    val isFirebasePerformanceEnabled: Boolean
        get() = if (isEnabled) {
            isVariantB()
        } else false
}
