/*
 * Limited to variants A and B; the quick-back interstitial change applies whenever the variant is
 * not A.
 */
package mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.app.settings.entities.GarlaVelExperiment

class QuickBackInterstitial : GarlaVelExperiment(
    "fix_quick_back_for_interstitials_on_app_left",
    allPossibleVariants = GarlaVelExperiment.A_B
) {

    val isQuickBackInterstitialEnabled
        get() = !isVariantA()
}
