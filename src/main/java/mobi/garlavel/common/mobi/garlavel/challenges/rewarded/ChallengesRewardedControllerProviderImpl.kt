/*
 * Exposes the challenges feature's rewarded-ad hooks by delegating to a shared rewarded
 * interstitial controller, while the Admob challenge criterion alone decides whether ads are
 * enabled. Callers attach with an activity, may change the cache limit while attached, and detach
 * afterwards.
 */
package mobi.garlavel.common.mobi.garlavel.challenges.rewarded

import android.app.Activity
import mobi.garlavel.challenges.api.rewardedAd.ChallengesRewardedControllerProvider
import mobi.garlavel.common.mobi.garlavel.interstitial.rewarded.criterions.AdmobChallengeRewardedCriterion
import mobi.garlavel.interstitial.rewarded.RewardedInterstitialController

class ChallengesRewardedControllerProviderImpl(
    private val rewardedInterstitialController: RewardedInterstitialController,
    private val admobRewardedCriterion: AdmobChallengeRewardedCriterion,
) : ChallengesRewardedControllerProvider {

    override fun isAdEnabled(): Boolean = admobRewardedCriterion.isRewardedEnabled()

    override fun attach(activity: Activity, availableAdCount: Long) {
        // The available ad count from challenges is passed straight through as the controller's
        // cache size limit.
        rewardedInterstitialController.attachWithCacheLimit(activity, availableAdCount)
    }

    override fun detach() {
        rewardedInterstitialController.detach()
    }

    override fun updateCacheSizeLimit(adCacheLimit: Long) {
        rewardedInterstitialController.updateCacheSizeLimit(adCacheLimit)
    }
}
