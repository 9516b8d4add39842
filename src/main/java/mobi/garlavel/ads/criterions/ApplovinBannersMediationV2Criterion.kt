/*
 * Gates the second MAX banners experiment behind the AdMob Tier3 criterion.
 */
package mobi.garlavel.ads.criterions

import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.arch.model.Criterion

@Singleton
open class ApplovinBannersMediationV2Criterion @Inject constructor(
    private val appExperimentsHelper: GarlaVelAppExperimentsHelper,
    private val bannerAdmobTier3Criterion: BannerAdmobTier3Criterion
) : Criterion {

    /**
     * The flag alone is not enough: an active Tier3 criterion turns this off, and Tier3 itself
     * yields to AdMob V2.
     */
    open fun isMediationEnabled(): Boolean {
        return appExperimentsHelper.maxAdsBannersV2Experiment.isMaxAdsBannersEnabled && !bannerAdmobTier3Criterion.isMediationEnabled()
    }
}
