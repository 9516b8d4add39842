/*
 * Reads the ad blocker experiment through the injected helper on every access, with no caching. It
 * turns the raw comma-separated packages string into a list of names.
 */
package mobi.garlavel.app.settings.entities.experiments.adblocker

import javax.inject.Inject
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper

class AdBlockerAnalyticsCriterion @Inject constructor(
    private val appExperimentsHelper: GarlaVelAppExperimentsHelper
) {

    val isAdBlockerAnalyticsEnabled: Boolean
        get() = appExperimentsHelper.adBlockerAnalyticsExperiment.isAdBlockerAnalyticsEnabled

    /**
     * For example, " a, ,b" splits into " a", " " and "b", then trims and drops blanks to give
     * ["a", "b"]; an empty string yields an empty list.
     */
    val adBlockersPackages: List<String>
        get() = appExperimentsHelper.adBlockerAnalyticsExperiment.adBlockersPackages
            .split(",")
            .map { it.trim() }
            .filter { it.isNotEmpty() }
}
