/*
 * No-op implementation of the ad-on-start cooldown contract: every setter and lifecycle call does
 * nothing and keeps no state.
 */
package mobi.garlavel.interstitial.separatedActivity.warmmanager

import android.app.Activity

class FakeAdOnStartCooldownManager: AdOnStartCooldownManager {

    override fun setCacheAdLoaded(isLoaded: Boolean) {
    }

    override fun isCacheAdLoaded(): Boolean {
        return false
    }

    /**
     * Always false, so with this implementation no ad is shown on start, whatever the activity or
     * cache flag.
     */
    override fun isNeedShowAdOnStart(activity: Activity, isColdAdFromCache: Boolean): Boolean {
        return false
    }

    override fun setWarmPauseTime() {
    }

    override fun setRestartTime() {
    }

    override fun checkRestartAfterLongBackground() {
    }

    override fun setAppLeftInterstitialShowRecently(isShowed: Boolean) {
    }

    override fun onStarted() {
    }

    override fun onStopped() {
    }

    override fun dropInterval() {
    }
}
