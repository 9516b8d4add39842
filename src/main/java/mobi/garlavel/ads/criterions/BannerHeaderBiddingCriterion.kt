/*
 * Decides which banner header-bidding providers may run by combining feature flags with the state
 * of the banner mediation criteria. Every provider is blocked while MAX banner mediation is on.
 * Verizon is also blocked by AdMob V2, Tier3, AdMob mediation and in-house mediation. The
 * remaining providers depend only on their own feature flag and on MAX being off.
 */
package mobi.garlavel.ads.criterions

import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.ads.in_house_mediation.InHouseBannerMediationCriterion
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper
import mobi.garlavel.arch.model.Criterion

@Singleton
open class BannerHeaderBiddingCriterion @Inject constructor(
    private val appFeaturesHelper: GarlaVelAppFeaturesHelper,
    private val appExperimentsHelper: GarlaVelAppExperimentsHelper,
    private val maxBannerMediationCriterion: MaxBannerMediationCriterion,
    private val admobBannerMediationCriterion: AdmobBannerMediationCriterion,
    private val bannerAdmobTier3Criterion: BannerAdmobTier3Criterion,
    private val bannerAdmobV2Criterion: BannerAdmobV2Criterion,
    private val inHouseBannerMediationCriterion: InHouseBannerMediationCriterion
) : Criterion {

    /**
     * Each check returns false early, so Verizon's feature flag is read only after all five
     * mediation paths are confirmed off. Example: if only Tier3 is enabled, MAX is off but this
     * still returns false at the Tier3 check.
     */
    open fun isVerizonBannerHeaderBiddingEnabled(): Boolean {
        if (!isMaxMediationDisabled()) {
            return false
        }
        if (bannerAdmobV2Criterion.isMediationEnabled()) {
            return false
        }
        if (bannerAdmobTier3Criterion.isMediationEnabled()) {
            return false
        }
        if (admobBannerMediationCriterion.isMediationEnabled()) {
            return false
        }
        if (inHouseBannerMediationCriterion.isMediationEnabled()) {
            return false
        }
        return appFeaturesHelper.verizonBannerHeaderBiddingParams.isEnabled
    }

    /**
     * Shared by every provider check. It inverts the MAX criterion, which is itself false whenever
     * Tier3 or V2 is on.
     */
    private fun isMaxMediationDisabled() = !maxBannerMediationCriterion.isMediationEnabled()

    /**
     * The flag is read first, and the MAX criterion is evaluated in every case. Unlike Verizon,
     * AdMob and in-house mediation do not block Amazon.
     */
    open fun isAmazonBannerHeaderBiddingEnabled(): Boolean {
        val isEnabled = appFeaturesHelper.amazonBannerHeaderBiddingParams.isEnabled
        return isEnabled && isMaxMediationDisabled()
    }

    open fun isAppodealBannerHeaderBiddingEnabled(): Boolean {
        val isEnabled = appFeaturesHelper.appodealBannerHeaderBiddingParams.isEnabled
        return isEnabled && isMaxMediationDisabled()
    }

    open fun isPrebidBannerHeaderBiddingEnabled(): Boolean {
        val isEnabled = appFeaturesHelper.prebidBannerHeaderBiddingParams.isEnabled
        return isEnabled && isMaxMediationDisabled()
    }

    open fun isSmaatoBannerHeaderBiddingEnabled(): Boolean {
        val isEnabled = appFeaturesHelper.smaatoBannerHeaderBiddingParams.isEnabled
        return isEnabled && isMaxMediationDisabled()
    }

}
