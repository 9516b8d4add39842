/*
 * Defines an experiment with three variants: A is off, B selects showing as soon as possible, and
 * C selects showing on the feed.
 */
package mobi.garlavel.common.mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.app.settings.entities.GarlaVelExperiment

open class CleanPushRequestExperiment : GarlaVelExperiment(
    name = "2023_06_09_clean_push_request",
    allPossibleVariants = GarlaVelExperiment.A_B_C
) {
    /**
     * Returns true for both B and C; the two methods below then tell those variants apart.
     */
    open fun isExpEnabled(): Boolean {
        return !isVariantA()
    }

    open fun isNeedShowAsSoonAsPossible(): Boolean {
        return isVariantB()
    }

    open fun isNeedShowOnFeed(): Boolean {
        return isVariantC()
    }
}
