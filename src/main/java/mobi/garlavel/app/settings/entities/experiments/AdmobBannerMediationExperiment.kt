/*
 * Banner mediation experiment, disabled by default with variant A, exposing the remotely set
 * banner ad unit, which is empty unless supplied.
 */
package mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.ads.AdsExperimentNames
import mobi.garlavel.app.settings.entities.GarlaVelExperiment

open class AdmobBannerMediationExperiment :
    GarlaVelExperiment(AdsExperimentNames.getADMOB_BANNER_MEDIATION()) {

    val bannerAdUnit: String by parameter(BANNER_AD_UNIT, "")

    /**
     * False while disabled, since the variant then falls back to A.
     */
    fun isAdmobBannerMediationEnabled(): Boolean = !isVariantA()

    private companion object {
        @Deprecated("We are going to deprecate variant A, so the ad unit should be general")
        const val BANNER_AD_UNIT = "admob_banner_adunit"
    }
}
