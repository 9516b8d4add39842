/*
 * Tier3 banner mediation follows its experiment flag but yields to AdMob V2.
 */
package mobi.garlavel.ads.criterions

import javax.inject.Inject
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper

class BannerAdmobTier3Criterion @Inject constructor(
    private val appExperimentsHelper: GarlaVelAppExperimentsHelper,
    private val bannerAdmobV2Criterion: BannerAdmobV2Criterion
) {

    /**
     * With both flags set, this returns false because V2 takes priority.
     */
    fun isMediationEnabled(): Boolean =
        appExperimentsHelper.bannerAdmobTier3.isBannerAdmobTier3Enabled && !bannerAdmobV2Criterion.isMediationEnabled()

}
