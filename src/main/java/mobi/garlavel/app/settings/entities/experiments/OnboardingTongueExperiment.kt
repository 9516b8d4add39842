/*
 * Exposes one onboarding flag, which is true only when the experiment is enabled and the user is
 * outside variant A.
 */
package mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.app.ab.ABExperimentNames
import mobi.garlavel.app.settings.entities.GarlaVelExperiment

class OnboardingTongueExperiment : GarlaVelExperiment(ABExperimentNames.ONBOARDING_TONGUE) {

    val isOnboardingTongueEnabled: Boolean
        get() = isEnabled && !isVariantA()
}
