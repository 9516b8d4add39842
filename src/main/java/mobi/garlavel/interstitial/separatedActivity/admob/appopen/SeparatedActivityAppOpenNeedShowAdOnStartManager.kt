/*
 * Decides on app start whether to show an app-open ad, and how. It can launch
 * InterstitialSeparatedActivity marked as a warm open, or show an ad already held by the cache
 * loader. The cooldown manager's answer gates every path, and the config's cache flags choose
 * between the two. The returned flag tells the caller whether a show was started.
 * saveTimeToSeparatedActivityCooldown records a show in both the config and the cooldown manager.
 */
package mobi.garlavel.interstitial.separatedActivity.admob.appopen

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import co.`milavia`.bricks.app.logs.logAdOnStart
import javax.inject.Inject
import mobi.garlavel.interstitial.NeedShowAdOnStartManager
import mobi.garlavel.interstitial.onstart.loader.cache.AdOnStartCacheLoader
import mobi.garlavel.interstitial.separatedActivity.InterstitialSeparatedActivity
import mobi.garlavel.interstitial.separatedActivity.warmmanager.AdOnStartCooldownManager
import mobi.garlavel.main.ad.BannerAdController
import mobi.garlavel.util.coroutines.CoroutinesDispatchersProvider

class SeparatedActivityAppOpenNeedShowAdOnStartManager @Inject constructor(
    private val appOpenSeparatedActivityConfig: AppOpenSeparatedActivityConfig,
    private val adOnStartCooldownManager: AdOnStartCooldownManager,
    private val adOnStartCacheLoader: AdOnStartCacheLoader,
    private val dispatchersProvider: CoroutinesDispatchersProvider
) : NeedShowAdOnStartManager {

    override fun showAdOnStart(
        supportFragmentManager: FragmentManager,
        activity: Activity,
        bannerAdController: BannerAdController,
        isColdAdFromCache: Boolean
    ): Boolean {
        // Computed once up front; when it is false, no branch below starts anything and the method
        // returns false.
        val needShowAdOnStart = adOnStartCooldownManager.isNeedShowAdOnStart(activity, isColdAdFromCache)
        val isColdCacheEnabled = appOpenSeparatedActivityConfig.isCacheEnabled
        var wasAdStartedInCache = false

        if (isColdCacheEnabled) {
            val isLoadedAdExpired = adOnStartCacheLoader.isLoadedAdExpired(
                activity,
                appOpenSeparatedActivityConfig.lifetimeMs,
                appOpenSeparatedActivityConfig.delayBeforeLoadingInCacheMs,
                adOnStartCacheLoader,
                dispatchersProvider
            )

            // An expired cached ad falls back to launching the separated activity, unless
            // only-cached mode is on; in that mode an expired ad still goes to showAd in the next
            // branch.
            if (isLoadedAdExpired && !appOpenSeparatedActivityConfig.isOnlyCashedEnabled && needShowAdOnStart) {
                if (isColdAdFromCache) {
                    // The cache-request extra is removed only once a show is actually started, so
                    // the launching intent no longer carries it.
                    activity.intent.removeExtra("mobi.garlavel.main.MenuActivity.TRY_SHOW_FROM_CACHE")
                }
                startSeparatedActivity(activity)
                wasAdStartedInCache = true
            } else if (needShowAdOnStart) {
                if (isColdAdFromCache) {
                    activity.intent.removeExtra("mobi.garlavel.main.MenuActivity.TRY_SHOW_FROM_CACHE")
                }
                adOnStartCacheLoader.showAd(activity, bannerAdController)
                wasAdStartedInCache = true
            }
        } else {
            if (needShowAdOnStart) {
                startSeparatedActivity(activity)
                wasAdStartedInCache = true
            } else {
                logAdOnStart("AppOpen don't need to show yet")
            }
        }

        // Despite its name, true also covers launching the separated activity without using the
        // cache.
        return wasAdStartedInCache
    }

    override fun saveTimeToSeparatedActivityCooldown() {
        logAdOnStart("saveTimeToSeparatedActivityCooldown time = ${System.currentTimeMillis()}")
        appOpenSeparatedActivityConfig.saveLastShowTime()
        adOnStartCooldownManager.setWarmPauseTime()
    }

    override fun resetExpiredAfterAppLeftInterstitial() {}

    private fun startSeparatedActivity(activity: Activity) {
        val intent = Intent(activity, InterstitialSeparatedActivity::class.java).apply {
            // Marks the launch as a warm open; the activity passes this extra to its loader
            // fragment as an argument.
            putExtra(InterstitialSeparatedActivity.APP_OPENED_TYPE, "warm")
        }
        ContextCompat.startActivity(activity, intent, Bundle())
    }

}
