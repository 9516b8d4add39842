/*
 * Decides whether the in-house banner waterfall should run. It returns true only when none of the
 * five injected banner mediation criteria reports mediation enabled and the
 * bannerInHouseWaterfallV2 experiment setting has its waterfall enabled.
 */
package mobi.garlavel.ads.in_house_mediation

import javax.inject.Inject
import javax.inject.Singleton

import mobi.garlavel.ads.criterions.AdmobBannerMediationCriterion
import mobi.garlavel.ads.criterions.ApplovinBannersMediationV2Criterion
import mobi.garlavel.ads.criterions.BannerAdmobTier3Criterion
import mobi.garlavel.ads.criterions.BannerAdmobV2Criterion
import mobi.garlavel.ads.criterions.MaxBannerMediationCriterion
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper

@Singleton
class InHouseBannerMediationCriterion @Inject constructor(
    private val maxBannerMediationCriterion: MaxBannerMediationCriterion,
    private val bannerAdmobTier3Criterion: BannerAdmobTier3Criterion,
    private val admobBannerMediationCriterion: AdmobBannerMediationCriterion,
    private val bannerAdmobV2Criterion: BannerAdmobV2Criterion,
    private val maxBannerMediationV2Criterion: ApplovinBannersMediationV2Criterion,
    private val appExperimentsHelper: GarlaVelAppExperimentsHelper
) {

    fun isMediationEnabled(): Boolean {
        // The && chain stops at the first criterion that reports enabled. After that, the later
        // criteria and the experiment flag are not queried.
        return (!maxBannerMediationCriterion.isMediationEnabled()
                && !admobBannerMediationCriterion.isMediationEnabled()
                && !bannerAdmobTier3Criterion.isMediationEnabled()
                && !bannerAdmobV2Criterion.isMediationEnabled()
                && !maxBannerMediationV2Criterion.isMediationEnabled()
                && appExperimentsHelper.bannerInHouseWaterfallV2.isWaterfallEnabled)
    }
}
