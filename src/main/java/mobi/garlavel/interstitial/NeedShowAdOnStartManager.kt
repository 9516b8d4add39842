/*
 * Contract for showing an ad on app start. showAdOnStart returns whether an ad was shown, and
 * isColdAdFromCache defaults to false when callers omit it.
 */
package mobi.garlavel.interstitial

import android.app.Activity
import androidx.fragment.app.FragmentManager
import mobi.garlavel.main.ad.BannerAdController

interface NeedShowAdOnStartManager {
    //region interstitial on start
    fun resetExpiredAfterAppLeftInterstitial()
    fun saveTimeToSeparatedActivityCooldown()
    fun showAdOnStart(
        supportFragmentManager: FragmentManager,
        activity: Activity,
        bannerAdController: BannerAdController,
        isColdAdFromCache: Boolean = false,
    ): Boolean
    //endregion
}
