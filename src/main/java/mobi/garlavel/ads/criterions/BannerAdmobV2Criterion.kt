/*
 * Reads the AdMob V2 banner experiment flag directly. No other criterion can override it.
 */
package mobi.garlavel.ads.criterions

import javax.inject.Inject
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper

class BannerAdmobV2Criterion @Inject constructor(
    private val appExperimentsHelper: GarlaVelAppExperimentsHelper
) {

    fun isMediationEnabled(): Boolean =
        appExperimentsHelper.bannerAdmobV2.isBannerAdmobV2Enabled()

}
