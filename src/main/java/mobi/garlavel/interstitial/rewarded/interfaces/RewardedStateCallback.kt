/*
 * Optional hooks for the Google Mobile Ads rewarded interstitial load, full-screen, click, reward
 * and paid-event callbacks. Every method has an empty default, so implementers override only the
 * events they handle.
 */
package mobi.garlavel.interstitial.rewarded.interfaces

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd

interface RewardedStateCallback {
    fun onAdLoaded(interstitialAd: RewardedInterstitialAd) {}
    fun onAdFailedToLoad(loadAdError: LoadAdError) {}

    fun onAdShowedFullScreenContent() {}
    fun onAdFailedToShowFullScreenContent(adError: AdError) {}
    fun onAdDismissedFullScreenContent() {}
    fun onAdImpression() {}
    fun onSdkInitialized() {}
    /**
     * Receives the RewardItem granted when the user earns the reward.
     */
    fun onUserEarnedReward(rewarded: RewardItem) {}
    fun onAdClicked() {}
    fun onPaidEvent(adValue: AdValue) {}
}
