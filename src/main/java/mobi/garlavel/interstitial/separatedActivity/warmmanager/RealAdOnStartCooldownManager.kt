/*
 * Decides whether an ad should be shown when the app comes back from the background, using
 * in-memory state fed by lifecycle callbacks. onStopped counts a trip to the background and stamps
 * the pause time, and onStarted arms a one-shot isStarted flag and recomputes whether the pause
 * outlasted the active config's cooldown. isNeedShowAdOnStart rejects the expired-restart,
 * recent-interstitial, excluded-activity and unarmed cases, consumes the flag, and then answers
 * from the cache settings, the cooldown and the interval counter. Configs are checked in a fixed
 * priority: MAX first, then app open, then AdMob interstitial.
 */
package mobi.garlavel.interstitial.separatedActivity.warmmanager

import android.app.Activity
import android.os.SystemClock
import co.`milavia`.bricks.app.logs.logAdOnStart
import com.applovin.adview.AppLovinFullscreenActivity
import com.google.android.gms.ads.AdActivity
import javax.inject.Inject
import mobi.garlavel.app.restart.RestartAfterBackgroundCriterion
import mobi.garlavel.captcha.presentation.activity.CaptchaActivity
import mobi.garlavel.interstitial.AdOnStartManager
import mobi.garlavel.interstitial.separatedActivity.InterstitialSeparatedActivity
import mobi.garlavel.interstitial.separatedActivity.admob.appopen.AppOpenSeparatedActivityConfig
import mobi.garlavel.interstitial.separatedActivity.admob.interstitial.AdmobInterstitialSeparatedActivityConfig
import mobi.garlavel.interstitial.separatedActivity.max.MaxInterstitialSeparatedActivityConfig
import mobi.garlavel.onboarding.main.OnboardingActivity
import mobi.garlavel.splash.SplashActivity
import mobi.garlavel.splash.StartActivity

class RealAdOnStartCooldownManager @Inject constructor(
    private val admobInterstitialConfig: AdmobInterstitialSeparatedActivityConfig,
    private val maxInterstitialConfig: MaxInterstitialSeparatedActivityConfig,
    private val appOpenConfig: AppOpenSeparatedActivityConfig,
    private val adOnStartManager: AdOnStartManager,
    private val restartAfterBackgroundCriterion: RestartAfterBackgroundCriterion
) : AdOnStartCooldownManager {

    /**
     * Set by onStarted and cleared by onStopped or by the first isNeedShowAdOnStart call that
     * passes its guards, so one foreground start yields at most one cooldown decision.
     */
    private var isStarted: Boolean = false
    /**
     * Elapsed-realtime timestamp of the last pause; 0 means no pause has been recorded yet, which
     * makes onStarted skip the cooldown update.
     */
    private var warmPauseTime: Long = 0L
    private var isCooldownCompleted: Boolean = false
    /**
     * Number of onStopped calls made while no ad was showing since the last dropInterval, compared
     * against the active config's interval.
     */
    private var intervalCounter: Long = 0L
    private var appLeftInterstitialShowedRecently: Boolean = false
    private var cacheAdLoaded: Boolean = false
    /**
     * Long.MIN_VALUE marks the restart timer as unset, and isRestartExpired is false in that
     * state.
     */
    private var restartTime: Long = Long.MIN_VALUE

    /**
     * Activities on which an on-start ad must not be shown: splash, start, onboarding, captcha,
     * the separated interstitial screen and the AdMob and AppLovin full-screen ad activities.
     */
    private fun isActivityInvalid(activity: Activity): Boolean =
        activity is SplashActivity ||
        activity is StartActivity ||
        activity is OnboardingActivity ||
        activity is InterstitialSeparatedActivity ||
        activity is CaptchaActivity ||
        activity is AdActivity || // admob activity
        activity is AppLovinFullscreenActivity // max interstitial activity

    private fun shouldShowInterstitialOnStart(): Boolean {
        return when {
            maxInterstitialConfig.isMaxInterstitialEnabled -> maxInterstitialConfig.shouldShowInterstitialInSeparatedActivity()
            appOpenConfig.isExperimentEnabled -> appOpenConfig.shouldShowAppOpenInSeparatedActivity()
            admobInterstitialConfig.isExperimentEnabled -> admobInterstitialConfig.shouldShowInterstitialInSeparatedActivity()
            else -> false
        }
    }

    private fun isAnyCacheEnabled(): Boolean {
        return maxInterstitialConfig.isCacheEnabled || appOpenConfig.isCacheEnabled || admobInterstitialConfig.isCacheEnabled
    }

    private fun isIntervalValid(): Boolean {
        return when {
            maxInterstitialConfig.isMaxInterstitialEnabled -> {
                val interval = maxInterstitialConfig.interval
                val isIntervalValid = intervalCounter >= interval
                logAdOnStart("isIntervalValid = $isIntervalValid (current = $intervalCounter, exp.interval = $interval)")
                isIntervalValid
            }
            appOpenConfig.isExperimentEnabled -> {
                val interval = appOpenConfig.interval
                val isIntervalValid = intervalCounter >= interval
                logAdOnStart("isIntervalValid = $isIntervalValid (current = $intervalCounter, exp.interval = $interval)")
                isIntervalValid
            }
            admobInterstitialConfig.isExperimentEnabled -> {
                val interval = admobInterstitialConfig.interval
                val isIntervalValid = intervalCounter >= interval
                logAdOnStart("isIntervalValid = $isIntervalValid (current = $intervalCounter, exp.interval = $interval)")
                isIntervalValid
            }
            else -> false
        }
    }

    /**
     * Completed means the time since warmPauseTime is strictly greater than the cooldown; e.g. a
     * pause at 100000 ms and a start at 135000 ms with a 30000 ms cooldown give 35000 > 30000, so
     * true. With no config enabled the result is false.
     */
    private fun updateCooldownState() {
        isCooldownCompleted = when {
            maxInterstitialConfig.isMaxInterstitialEnabled -> SystemClock.elapsedRealtime() - warmPauseTime <= maxInterstitialConfig.maxCooldown
            appOpenConfig.isExperimentEnabled -> SystemClock.elapsedRealtime() - warmPauseTime <= appOpenConfig.coolDownPeriod
            admobInterstitialConfig.isExperimentEnabled -> SystemClock.elapsedRealtime() - warmPauseTime <= admobInterstitialConfig.coolDownPeriod
            else -> true
        }.not()
        logAdOnStart("Check pause time > coolDown = $isCooldownCompleted")
    }

    override fun checkRestartAfterLongBackground() {
        if (isRestartExpired()) {
            restartTime = Long.MIN_VALUE
        }
    }

    override fun isNeedShowAdOnStart(activity: Activity, isColdAdFromCache: Boolean): Boolean {
        // While the restart criterion holds and the timer has not expired, the timer is cleared,
        // so the check below only rejects when the timer had already run past the delay.
        if (restartAfterBackgroundCriterion.isNeedRestart() && isRestartExpired().not()) {
            restartTime = Long.MIN_VALUE
        }

        if (restartAfterBackgroundCriterion.isNeedRestart() && isRestartExpired()) {
            logAdOnStart("restartAfterBackground expired (NOT SHOW AD)")
            return false
        } else if (appLeftInterstitialShowedRecently) {
            logAdOnStart("appLeft Interstitial showed recently (NOT SHOW AD)")
            return false
        } else if (isActivityInvalid(activity)) {
            logAdOnStart("isActivityInvalid = true, activity = $activity (NOT SHOW AD)")
            return false
        } else if (!isStarted) {
            logAdOnStart("!isStarted (NOT SHOW AD)")
            return false
        }
        // Consumed here, so a second call for the same start returns false at the !isStarted
        // guard.
        isStarted = false

        // A cached cold ad skips the cooldown and interval checks and depends only on the active
        // config's separated-activity rule.
        return if (isAnyCacheEnabled() && isColdAdFromCache) {
            logAdOnStart("isCacheEnabled = true, isColdAdFromCache = true (SHOW AD)")
            shouldShowInterstitialOnStart()

        } else if (isAnyCacheEnabled()) {
            // With an interval of 3, three onStopped calls since the last dropInterval are needed
            // before this can be true.
            val isIntervalValid = isIntervalValid()
            logAdOnStart("isCacheEnabled = true, isCooldownCompleted $isCooldownCompleted, isIntervalValid() = $isIntervalValid")
            isCooldownCompleted && isIntervalValid
        } else {
            logAdOnStart("isCacheEnabled = false, isCooldownCompleted $isCooldownCompleted")
            isCooldownCompleted
        }
    }

    override fun onStarted() {
        // Callbacks that arrive while an ad is on screen are ignored, so showing the ad neither
        // sets the flag nor counts as a trip to the background.
        if (adOnStartManager.isAdShowingNow) {
            return
        }
        isStarted = true
        if (warmPauseTime == 0L) {
            return
        }
        updateCooldownState()
    }

    override fun onStopped() {
        if (adOnStartManager.isAdShowingNow) {
            return
        }
        // Leaving the app clears the recent-interstitial block, bumps the interval counter and
        // restarts the cooldown clock; right after this, with a non-negative cooldown,
        // isCooldownCompleted is false.
        setAppLeftInterstitialShowRecently(false)
        isStarted = false
        intervalCounter += 1
        setWarmPauseTime()
    }

    override fun setRestartTime() {
        // Only the first call after the timer is cleared records a time; later calls keep the
        // earlier start.
        if (restartTime == Long.MIN_VALUE) {
            restartTime = SystemClock.elapsedRealtime()
        }
    }

    override fun setWarmPauseTime() {
        warmPauseTime = SystemClock.elapsedRealtime()
        updateCooldownState()
    }

    /**
     * True only when the timer is set and more than the criterion's restart delay has passed since
     * it started.
     */
    private fun isRestartExpired() = restartTime != Long.MIN_VALUE &&
            SystemClock.elapsedRealtime() - restartTime > restartAfterBackgroundCriterion.getRestartDelayMillis()

    override fun dropInterval() {
        intervalCounter = 0
    }

    override fun isCacheAdLoaded(): Boolean {
        return cacheAdLoaded
    }

    override fun setAppLeftInterstitialShowRecently(isShowed: Boolean) {
        appLeftInterstitialShowedRecently = isShowed
    }

    override fun setCacheAdLoaded(isLoaded: Boolean) {
        cacheAdLoaded = isLoaded
    }
}
