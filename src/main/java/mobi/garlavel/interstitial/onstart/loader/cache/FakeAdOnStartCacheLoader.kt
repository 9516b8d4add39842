package mobi.garlavel.interstitial.onstart.loader.cache

import android.app.Activity

import mobi.garlavel.main.ad.BannerAdController

/**
 * No on-start ad is cached: nothing is loaded or shown from the cache.
 */
class FakeAdOnStartCacheLoader : AdOnStartCacheLoader() {

    override fun loadAd(activity: Activity) {
        // do nothing
    }

    override fun loadAdWithDelay(activity: Activity) {
        // do nothing
    }

    override fun showAd(activity: Activity, bannerAdController: BannerAdController) {
        // do nothing
    }

    override fun clearAd() {
        // do nothing
    }

    override fun hasColdInterstitial(): Boolean = false
}
