/*
 * Contract for a rewarded ad source: attach to an Activity with a cache limit, change that limit,
 * detach, suspend to show, and observe state.
 */
package mobi.garlavel.interstitial.rewarded

import android.app.Activity
import kotlinx.coroutines.flow.Flow
import mobi.garlavel.common.model.RewardedState

interface RewardedInterstitialController {
    val rewardedStateFlow: Flow<RewardedState>

    fun attachWithCacheLimit(activity: Activity, adCacheLimit: Long)

    fun updateCacheSizeLimit(adCacheLimit: Long)

    fun detach()

    suspend fun showAd()
}
