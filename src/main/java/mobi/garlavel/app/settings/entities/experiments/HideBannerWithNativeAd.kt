package mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.app.settings.entities.GarlaVelExperiment

class HideBannerWithNativeAd : GarlaVelExperiment(NAME, allPossibleVariants = A_B) {

    companion object {
        private const val NAME = "2022_10_17_barrel_no_banner_on_screen_with_native"
    }

    /**
     * With the A_B split, only variant B hides the banner.
     */
    val isBannerHidden: Boolean
        get() = isVariantB()
}
