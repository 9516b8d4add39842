/*
 * Picks how the Max interstitial is handled on app start, using the same decision tree as the
 * AdMob manager but driven by MaxInterstitialSeparatedActivityConfig. A warm-pause check from
 * AdOnStartCooldownManager gates every path that returns true. With caching on, an expired cached
 * ad leads to InterstitialSeparatedActivity unless only-cached mode is set; otherwise the cached
 * ad is shown through AdOnStartCacheLoader. With caching off, the separated activity is the only
 * way to show. Recording a show updates the shared Prefs timestamp and the cooldown manager.
 */
package mobi.garlavel.interstitial.separatedActivity.max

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

class MaxInterstitialNeedShowManager @Inject constructor(
    private val maxInterstitialSeparatedActivityConfig: MaxInterstitialSeparatedActivityConfig,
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
        val needShowAfterPassWarmPause =
            adOnStartCooldownManager.isNeedShowAdOnStart(activity, isColdAdFromCache)

        return if (maxInterstitialSeparatedActivityConfig.isCacheEnabled) {
            // Expiry is judged from the Max lifetime and the cache start delay; for example,
            // lifetimeMin 30 gives lifetimeMs 1,800,000.
            val isAdExpired = adOnStartCacheLoader.isLoadedAdExpired(
                activity,
                maxInterstitialSeparatedActivityConfig.lifetimeMs,
                maxInterstitialSeparatedActivityConfig.delayBeforeLoadingInCacheMs,
                adOnStartCacheLoader,
                dispatchersProvider
            )

            // Example: the ad has expired, only-cached is off and the warm pause has passed, so
            // the separated activity opens. Had only-cached been on, the cache branch would show
            // the ad instead.
            if (isAdExpired && !maxInterstitialSeparatedActivityConfig.isOnlyCashedEnabled && needShowAfterPassWarmPause) {
                //start separated activity
                if (isColdAdFromCache) {
                    activity.intent.removeExtra("mobi.garlavel.main.MenuActivity.TRY_SHOW_FROM_CACHE")
                }
                startSeparatedActivity(activity)
                true
            } else {
                //show ad from cache usual way
                if (needShowAfterPassWarmPause) {
                    if (isColdAdFromCache) {
                        activity.intent.removeExtra("mobi.garlavel.main.MenuActivity.TRY_SHOW_FROM_CACHE")
                    }
                    // Reached for a fresh cached ad, or for an expired one under only-cached mode;
                    // both cases return true.
                    adOnStartCacheLoader.showAd(activity, bannerAdController)
                    true
                } else {
                    //max interstitial don't need to show
                    false
                }
            }
        } else {
            //start separated activity
            if (needShowAfterPassWarmPause) {
                startSeparatedActivity(activity)
                true
            } else {
                logAdOnStart("max interstitial don't need to show yet")
                false
            }
        }
    }

    private fun startSeparatedActivity(hostActivity: Activity) {
        // The intent is tagged "warm" regardless of isColdAdFromCache.
        val adShowIntent = Intent(hostActivity, InterstitialSeparatedActivity::class.java).apply {
            putExtra(
                "mobi.garlavel.interstitial.separatedActivity.APP_OPENED_TYPE",
                "warm"
            )
        }
        ContextCompat.startActivity(
            hostActivity,
            adShowIntent,
            Bundle()
        )
    }

    override fun resetExpiredAfterAppLeftInterstitial() {
    }

    override fun saveTimeToSeparatedActivityCooldown() {
        logAdOnStart("saveTimeToSeparatedActivityCooldown time = ${System.currentTimeMillis()}")
        // The AdMob config uses this same Prefs key, so the AdMob cooldown restarts too.
        maxInterstitialSeparatedActivityConfig.saveLastShowTime()
        adOnStartCooldownManager.setWarmPauseTime()
    }
}
