/*
 * Reports whether any banner mediation path is active. It is the OR of six criteria, each of which
 * resolves its own priority conflicts.
 */
package mobi.garlavel.ads.criterions

import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.ads.in_house_mediation.InHouseBannerMediationCriterion
import mobi.garlavel.arch.model.Criterion

@Singleton
open class BannerMediationCriterion @Inject constructor(
    private val bannerAdmobV2Criterion: BannerAdmobV2Criterion,
    private val bannerAdmobTier3Criterion: BannerAdmobTier3Criterion,
    private val maxBannerMediationV2Criterion: ApplovinBannersMediationV2Criterion,
    private val inHouseBannerMediationCriterion: InHouseBannerMediationCriterion,
    private val admobBannerMediationCriterion: AdmobBannerMediationCriterion,
    private val maxBannerMediationCriterion: MaxBannerMediationCriterion
    ) : Criterion {

    /**
     * The OR stops at the first true criterion. Example: with the in-house criterion on, the other
     * five are never queried. The result is false only when every criterion is off.
     */
    open fun isMediationEnabled(): Boolean {
        return inHouseBannerMediationCriterion.isMediationEnabled() ||
                bannerAdmobV2Criterion.isMediationEnabled() ||
                bannerAdmobTier3Criterion.isMediationEnabled() ||
                maxBannerMediationCriterion.isMediationEnabled() ||
                maxBannerMediationV2Criterion.isMediationEnabled() ||
                admobBannerMediationCriterion.isMediationEnabled()
    }
}
