/*
 * Holds a skip_before_remove count, default 3, and a gate that is true only when the experiment is
 * enabled and the variant is not A.
 */
package mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.app.ab.ABExperimentNames
import mobi.garlavel.app.settings.entities.GarlaVelExperiment

class AdsSkipBeforeRemoveExperiment : GarlaVelExperiment(ABExperimentNames.ADS_SKIP_BEFORE_REMOVE) {

    val skipBeforeRemove: Long by parameter("skip_before_remove", 3L)

    val isAdsSkipBeforeRemoveEnabled: Boolean
        get() = isEnabled && !isVariantA()
}
