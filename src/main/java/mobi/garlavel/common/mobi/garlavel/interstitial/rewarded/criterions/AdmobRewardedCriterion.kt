/*
 * Reports rewarded ads as enabled when any of the challenge, open studio or shop criteria allows
 * them.
 */
package mobi.garlavel.common.mobi.garlavel.interstitial.rewarded.criterions

import mobi.garlavel.common.mobi.garlavel.shop.ShopCriterion
import javax.inject.Inject

class AdmobRewardedCriterion @Inject constructor(
    private val admobChallengeCriterion: AdmobChallengeRewardedCriterion,
    private val admobOpenStudioCriterion: AdmobOpenStudioRewardedCriterion,
    private val shopCriterion: ShopCriterion
) {

    fun isRewardedEnabled(): Boolean {
        // The checks short-circuit in order, so later criteria are not queried once one returns
        // true.
        return admobChallengeCriterion.isRewardedEnabled()
                || admobOpenStudioCriterion.isRewardedEnabled()
                || shopCriterion.isRewardedEnabled()
    }
}
