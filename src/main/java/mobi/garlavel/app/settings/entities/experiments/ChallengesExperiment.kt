/*
 * Holds a challenge id, an AdMob ad unit, an ad timeout, a cache size and a popup flag. The
 * feature is enabled for any variant except A.
 */
package mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.app.settings.entities.GarlaVelExperiment

class ChallengesExperiment : GarlaVelExperiment(
    name = "2022_11_07_challenges"
) {

    val id: String by parameter(name = "challenge_id", defaultValue = "")
    val admobAdUnit: String by parameter(name = "admob_ad_unit", defaultValue = "")
    /**
     * The unit is seconds, per its key and name; the default is 10.
     */
    val adTimeoutSeconds: Long by parameter(name = "ad_timeout_sec", defaultValue = 10L)
    val adCacheSize: Long by parameter(name = "ad_cache_size", defaultValue = 1L)
    val isPopupEnabled: Boolean by parameter(name = "popup_enabled", defaultValue = false)

    fun isChallengesEnabled() = !isVariantA()
}
