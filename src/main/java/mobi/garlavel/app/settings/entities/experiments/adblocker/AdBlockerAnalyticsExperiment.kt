package mobi.garlavel.app.settings.entities.experiments.adblocker

import mobi.garlavel.app.ab.ABExperimentNames
import mobi.garlavel.app.settings.entities.GarlaVelExperiment

class AdBlockerAnalyticsExperiment : GarlaVelExperiment(ABExperimentNames.AD_BLOCKER_ANALYTICS) {

    /**
     * Comma-separated package names of the ad blockers to look for.
     */
    val adBlockersPackages: String by parameter("packages", "")

    val isAdBlockerAnalyticsEnabled: Boolean
        get() = isEnabled && !isVariantA()
}
