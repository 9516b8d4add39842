package mobi.garlavel.interstitial.onstart

import android.app.Activity
import androidx.fragment.app.FragmentManager
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.interstitial.AdOnStartManager
import mobi.garlavel.interstitial.NeedShowAdOnStartManager
import mobi.garlavel.interstitial.onstart.ui.InterstitialLoaderFragment
import mobi.garlavel.main.ad.BannerAdController

/**
 * Shows the on-start interstitial over the main screen: on a cold start or after the session
 * expired, unless the app was opened from a push or a deep link, or popups are due on this start.
 * The loader fragment loads and shows the ad; the start flags are dropped once they were looked at.
 */
open class InterstitialNeedShowAdOnStartManager @Inject constructor(
    protected val manager: AdOnStartManager
) : NeedShowAdOnStartManager {

    override fun resetExpiredAfterAppLeftInterstitial() {
        if (manager.wasAppLeftInterstitialClosed()) {
            manager.dropSessionExpired()
            manager.setAppLeftInterstitialClosed(false)
        }
    }

    override fun saveTimeToSeparatedActivityCooldown() {
    }

    override fun showAdOnStart(
        supportFragmentManager: FragmentManager,
        activity: Activity,
        bannerAdController: BannerAdController,
        isColdAdFromCache: Boolean
    ): Boolean {
        if (manager.isActivityInvalid(activity) || manager.isAdShowingNow) {
            return false
        }
        val needShow = isStartToShowOn() && !manager.wasFromPush() && !manager.wasFromDeepLink()
        val hasPopups = needShow && manager.hasAnyPopups()
        manager.setWasPopupsOnStart(hasPopups)
        dropStartFlags()
        if (!needShow || hasPopups) {
            return false
        }
        if (supportFragmentManager.findFragmentByTag(InterstitialLoaderFragment.TAG) == null) {
            manager.setAdShowingNow()
            supportFragmentManager
                .beginTransaction()
                .add(R.id.root, InterstitialLoaderFragment::class.java, activity.intent.extras, InterstitialLoaderFragment.TAG)
                .commitAllowingStateLoss()
        }
        return true
    }

    protected open fun isStartToShowOn(): Boolean = manager.isColdStart || manager.isSessionExpired

    private fun dropStartFlags() {
        manager.dropColdStart()
        manager.dropSessionExpired()
        manager.dropStopped()
        manager.dropCurrentActivityLeft()
        manager.dropFromPush()
        manager.dropFromDeepLink()
    }
}
