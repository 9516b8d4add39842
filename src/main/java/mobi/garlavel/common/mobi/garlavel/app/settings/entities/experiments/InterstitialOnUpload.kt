/*
 * Defines an experiment that is on for every variant except A. It holds an AdMob ad unit
 * defaulting to empty, a timeout defaulting to 10 seconds and an ad cache size defaulting to 1.
 */
package mobi.garlavel.common.mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.app.settings.entities.GarlaVelExperiment

open class InterstitialOnUpload : GarlaVelExperiment("2022_11_10_interstitial_on_upload") {
    open val admobAdUnit by parameter("admob_ad_unit", "")

    open val adTimeoutSeconds by parameter("ad_timeout_sec", 10L)

    open val adCacheSize by parameter("ad_cache_size", 1L)

    open fun isExpEnabled() = !isVariantA()
}
