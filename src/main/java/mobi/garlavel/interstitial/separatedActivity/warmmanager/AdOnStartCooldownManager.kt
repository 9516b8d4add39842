/*
 * Contract for deciding whether a full-screen ad may be shown when the app returns to the
 * foreground, fed by lifecycle, pause, restart and cache-state calls.
 */
package mobi.garlavel.interstitial.separatedActivity.warmmanager

import android.app.Activity

interface AdOnStartCooldownManager {

    fun isCacheAdLoaded(): Boolean

    fun setCacheAdLoaded(isLoaded: Boolean)

    fun isNeedShowAdOnStart(activity: Activity, isColdAdFromCache: Boolean): Boolean

    fun setWarmPauseTime()

    fun setRestartTime()

    fun checkRestartAfterLongBackground()

    fun setAppLeftInterstitialShowRecently(isShowed: Boolean)

    fun onStarted()

    fun onStopped()

    fun dropInterval()
}
