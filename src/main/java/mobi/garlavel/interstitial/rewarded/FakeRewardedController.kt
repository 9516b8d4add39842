/*
 * Stands in for a rewarded controller by doing nothing: attach, cache updates, detach and showAd
 * all return at once.
 */
package mobi.garlavel.interstitial.rewarded

import android.app.Activity
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import mobi.garlavel.common.model.RewardedState

class FakeRewardedController : RewardedInterstitialController {

    override fun attachWithCacheLimit(activity: Activity, adCacheLimit: Long) = Unit
    override fun updateCacheSizeLimit(adCacheLimit: Long) = Unit

    override fun detach() = Unit

    /**
     * Nothing ever emits here, so collectors see only DefaultState.
     */
    override val rewardedStateFlow: StateFlow<RewardedState> = MutableStateFlow(RewardedState.DefaultState)

    override suspend fun showAd() = Unit
}
