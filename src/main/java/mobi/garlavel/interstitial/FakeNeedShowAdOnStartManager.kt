/*
 * Does-nothing NeedShowAdOnStartManager: the reset and cooldown calls do nothing, and
 * showAdOnStart always reports that no ad was shown.
 */
package mobi.garlavel.interstitial

import android.app.Activity
import androidx.fragment.app.FragmentManager
import mobi.garlavel.main.ad.BannerAdController

class FakeNeedShowAdOnStartManager : NeedShowAdOnStartManager {
    override fun resetExpiredAfterAppLeftInterstitial() {
    }

    override fun showAdOnStart(
        supportFragmentManager: FragmentManager,
        activity: Activity,
        bannerAdController: BannerAdController,
        isColdAdFromCache: Boolean
    ) = false

    override fun saveTimeToSeparatedActivityCooldown() {
    }
}
