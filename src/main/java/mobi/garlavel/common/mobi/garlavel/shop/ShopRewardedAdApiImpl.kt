/*
 * Connects the shop's rewarded ad interface to the app's rewarded interstitial controller and shop
 * criterion. attach, detach and updateCacheSizeLimit forward to the controller, while
 * showRewardedAd adds a loader fragment tagged with the shop as its source.
 */
package mobi.garlavel.common.mobi.garlavel.shop

import android.app.Activity
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import mobi.garlavel.R
import mobi.garlavel.common.mobi.garlavel.interstitial.rewarded.AdmobRewardedSource
import mobi.garlavel.interstitial.rewarded.RewardedInterstitialController
import mobi.garlavel.interstitial.rewarded.ui.AdmobRewardedInterstitialLoaderFragment
import mobi.garlavel.shop.api.di.ShopRewardedAdApi

class ShopRewardedAdApiImpl(
    private val rewardedInterstitialController: RewardedInterstitialController,
    private val shopCriterion: ShopCriterion
) : ShopRewardedAdApi {

    override fun attach(activity: Activity, availableAdCount: Long) {
        // The number of ads the shop may still show is used as the controller's cache limit.
        rewardedInterstitialController.attachWithCacheLimit(activity, availableAdCount)
    }

    override fun detach() {
        rewardedInterstitialController.detach()
    }

    override fun updateCacheSizeLimit(adCacheLimit: Long) {
        rewardedInterstitialController.updateCacheSizeLimit(adCacheLimit)
    }

    override fun isAdEnabled(): Boolean {
        return shopCriterion.isRewardedEnabled()
    }

    override fun showRewardedAd(fragmentManager: FragmentManager) {
        // Returns early if a loader with this tag is already in the manager, so repeated taps do
        // not stack loaders; the tag must match the one used in add below.
        if (fragmentManager.findFragmentByTag("AdmobRewardedInterstitialLoaderFragment") != null) {
            return
        }
        val args = bundleOf(
            "SourceCallRewardedAd" to AdmobRewardedSource.SHOP.name
        )

        fragmentManager.commit {
            add(
                R.id.root,
                AdmobRewardedInterstitialLoaderFragment::class.java,
                args,
                "AdmobRewardedInterstitialLoaderFragment",
            )
        }
    }
}
