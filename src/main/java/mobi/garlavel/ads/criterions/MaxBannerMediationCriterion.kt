/*
 * Decides whether MAX banner mediation is on. Its experiment flag is overridden by both AdMob V2
 * and Tier3.
 */
package mobi.garlavel.ads.criterions

import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.arch.model.Criterion

@Singleton
open class MaxBannerMediationCriterion @Inject constructor(
    private val appExperimentsHelper: GarlaVelAppExperimentsHelper,
    private val bannerAdmobTier3Criterion: BannerAdmobTier3Criterion,
    private val bannerAdmobV2Criterion: BannerAdmobV2Criterion
) : Criterion {

    open fun isMediationEnabled(): Boolean {
        val mediationEnabled = appExperimentsHelper.maxAdsBannersExperiment.isMaxAdsBannersEnabled

        // Example: with the MAX and V2 flags both set, this returns false. AdMob mediation then
        // depends only on its own flag.
        return mediationEnabled && !bannerAdmobTier3Criterion.isMediationEnabled() && !bannerAdmobV2Criterion.isMediationEnabled()
    }

}
