/*
 * Experiment settings for ads in replies. One gives how many elements go between insertions, 3 by
 * default. The other gives how many native ads are cached, 1 by default.
 */
package mobi.garlavel.app.ab.params

import mobi.garlavel.ads.AdsExperimentNames
import mobi.garlavel.app.settings.entities.GarlaVelExperiment

open class AdsInRepliesExperiment : GarlaVelExperiment(name = AdsExperimentNames.getADS_IN_REPLIES()) {

    open val elementsCountToInsertion by parameter(
        name = REPLIES_INSERTION_COUNT,
        defaultValue = 3L,
    )

    open val nativeAdsCacheSize by parameter(
        name = REPLIES_ADS_CACHE_SIZE,
        defaultValue = 1L,
    )

    /**
     * On for every variant except A.
     */
    open val isAdsInRepliesEnabled: Boolean
        get() = !isVariantA()

    companion object {
        const val REPLIES_INSERTION_COUNT = "insertion_count"
        const val REPLIES_ADS_CACHE_SIZE = "buffering_size"
    }
}
