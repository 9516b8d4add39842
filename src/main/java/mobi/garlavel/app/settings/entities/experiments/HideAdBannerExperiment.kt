/*
 * Turns a named experiment into a banner-hiding switch that is on for any variant except A,
 * without checking isEnabled.
 */
package mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.app.settings.entities.GarlaVelExperiment

class HideAdBannerExperiment : GarlaVelExperiment(NAME) {

    val isHideAdBannerEnabled: Boolean
        get() = !isVariantA()

    companion object {
        private const val NAME = "2022_08_19_hide_ad_banner"
    }
}
