/*
 * Tracks how the app was entered and what the UI is doing, so callers can decide whether an ad may
 * be shown on start. init records cold start, deep link and push origin once, and onNewIntent can
 * update the origin later. Lifecycle and navigation calls set the stopped and activity-left flags,
 * and each flag stays set until its drop or setter method changes it. hasAnyPopups combines
 * session storage, preferences, review criteria and the attached dialogs controller. While an ad
 * runs, the freeze calls pause and resume every attached gallery controller.
 */
package mobi.garlavel.interstitial

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.applovin.adview.AppLovinFullscreenActivity
import com.google.android.gms.ads.AdActivity
import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.analytics.inner.InnerAnalyticsHelper
import mobi.garlavel.app.prefs.Prefs
import mobi.garlavel.app.session.UISessionDataManager
import mobi.garlavel.captcha.presentation.activity.CaptchaActivity
import mobi.garlavel.gallery.dialog.GalleryDialogsController
import mobi.garlavel.gallery.ux.GalleryUXStateController
import mobi.garlavel.interstitial.separatedActivity.InterstitialSeparatedActivity
import mobi.garlavel.main.MenuActivity
import mobi.garlavel.onboarding.main.OnboardingActivity
import mobi.garlavel.review.InAppReviewCriterion
import mobi.garlavel.splash.SplashActivity
import mobi.garlavel.splash.StartActivity
import mobi.garlavel.terms.model.UserUISessionStorage
import mobi.garlavel.util.deeplink.DeepLinkingProcessor

/**
 * One shared instance, so every flag outlives individual activities and is seen by all of them.
 */
@Singleton
class AdOnStartManager @Inject constructor(
    private val userUISessionStorage: UserUISessionStorage,
    private val deepLinkingProcessor: DeepLinkingProcessor,
    private val innerAnalyticsHelper: InnerAnalyticsHelper,
    private val inAppReviewCriterion: InAppReviewCriterion,
    private val prefs: Prefs
) : UISessionDataManager {

    /**
     * Makes init take effect only on its first call; setAppLeftIfNeeded also reads it.
     */
    private var initialized = false

    private var coldStart = false

    private var fromDeepLink = false
    private var fromPush = false

    private var sessionExpired = false

    private var stopped = false

    private var currentActivityLeft = false

    private var popupsOnStart = false

    private var appLeftInterstitialClosed = false

    /**
     * Keeps freeze and unfreeze balanced: repeated starts freeze the controllers once, and a
     * finish without a prior start does nothing.
     */
    private var frozen = false
    /**
     * Filled by attach and emptied by detach; remove drops only the first matching entry, so a
     * controller attached twice stays once.
     */
    private val galleryUXStateControllers = ArrayList<GalleryUXStateController>()

    private var galleryDialogsController: GalleryDialogsController? = null

    /**
     * Example: on a warm start with intro shown, no gallery dialogs, no review due and an intro
     * pref key present, the result is false.
     */
    fun hasAnyPopups(): Boolean {
        val isIntroShown = userUISessionStorage.get("intro.shown", false)
        val classifyDialogShown = userUISessionStorage.get("classify.shown", false)
        val privacyDialogShown = userUISessionStorage.get("privacy.shown", false)
        val hasDialogsToShow = galleryDialogsController?.hasDialogsToShow() ?: false
        val hadDialogsToShowOnAttach = galleryDialogsController?.hadDialogsToShowOnAttach ?: false
        val isInAppRateNeedToShow = hasDialogsToShow || hadDialogsToShowOnAttach || inAppReviewCriterion.isNeedShowInAppReview()
        val firstLaunch = isFirstLaunch()
        // The session-storage popup flags count only on a cold start; pending dialogs, review or
        // first launch count on any start.
        return ((isIntroShown || classifyDialogShown || privacyDialogShown) && coldStart)
                || isInAppRateNeedToShow || firstLaunch
    }

    private var adShowingNow = false

    val isAdShowingNow: Boolean
        get() = adShowingNow

    val wasPopupsOnStart: Boolean
        get() = popupsOnStart

    /**
     * Returns the same field as wasPopupsOnStart.
     */
    val isPopupsOnStart: Boolean
        get() = popupsOnStart

    val isColdStart: Boolean
        get() = coldStart

    val isSessionExpired: Boolean
        get() = sessionExpired

    val isStopped: Boolean
        get() = stopped

    fun init(savedState: Bundle?, intent: Intent?) {
        if (initialized) {
            return
        }
        // A null saved state means the activity was not restored, which is treated as a cold
        // start.
        coldStart = savedState == null
        initialized = true
        // ORing with the current value keeps a deep-link flag that onNewIntent set before init
        // ran.
        fromDeepLink = isDeepLinkIntent(intent) || fromDeepLink
        // A null intent yields false.
        fromPush = intent?.let { innerAnalyticsHelper.isNotificationMarked(it) } == true
    }

    private fun isDeepLinkIntent(intent: Intent?): Boolean {
        val uri = intent?.data
        // An ACTION_VIEW intent counts as a deep link even when the processor rejects its data.
        return deepLinkingProcessor.isDeeplink(uri) || Intent.ACTION_VIEW == intent?.action
    }

    /**
     * Overwrites the flag, so it can also clear it. Example: initialized, shouldIntercept false
     * and a target other than MenuActivity gives true; the same call targeting MenuActivity gives
     * false.
     */
    fun setAppLeftIfNeeded(shouldIntercept: Boolean, intent: Intent) {
        val currentActivityStopped = initialized && !shouldIntercept
        val isNewActivity = intent.component?.className != MenuActivity::class.java.canonicalName
        currentActivityLeft = currentActivityStopped && isNewActivity
    }

    fun onResume() {
        stopped = false
    }

    fun onStop() {
        stopped = true
    }

    fun dropPopupsOnStart() {
        popupsOnStart = false
    }

    fun dropColdStart() {
        coldStart = false
    }

    fun dropFromPush() {
        fromPush = false
    }

    fun dropFromDeepLink() {
        fromDeepLink = false
    }

    fun dropSessionExpired() {
        sessionExpired = false
    }

    fun dropStopped() {
        stopped = false
    }

    fun dropCurrentActivityLeft() {
        currentActivityLeft = false
    }

    fun setWasPopupsOnStart(wasPopupsOnStart: Boolean) {
        popupsOnStart = wasPopupsOnStart
    }

    fun setForceAppLeft() {
        currentActivityLeft = true
    }

    /**
     * Cleared only by onAdOnStartFreezeFinished.
     */
    fun setAdShowingNow() {
        adShowingNow = true
    }

    fun wasCurrentActivityLeft(): Boolean {
        return currentActivityLeft
    }

    fun wasFromDeepLink(): Boolean {
        return fromDeepLink
    }

    fun wasFromPush(): Boolean {
        return fromPush
    }

    fun onAdOnStartFreezeStarted() {
        freezeGalleryControllers()
    }

    /**
     * Clears the ad-showing flag before resuming the gallery controllers.
     */
    fun onAdOnStartFreezeFinished() {
        adShowingNow = false
        unfreezeGalleryControllers()
    }

    fun attachGalleryFreezeController(galleryUXStateController: GalleryUXStateController) {
        galleryUXStateControllers.add(galleryUXStateController)
    }

    fun detachGalleryFreezeController(galleryUXStateController: GalleryUXStateController) {
        galleryUXStateControllers.remove(galleryUXStateController)
    }

    fun attachGalleryDialogsController(galleryDialogsController: GalleryDialogsController) {
        this.galleryDialogsController = galleryDialogsController
    }

    fun detachGalleryDialogsController() {
        galleryDialogsController = null
    }

    private fun freezeGalleryControllers() {
        if (!frozen) {
            frozen = true
            for (galleryUXStateController in galleryUXStateControllers) {
                galleryUXStateController.freeze()
            }
        }
    }

    private fun unfreezeGalleryControllers() {
        if (frozen) {
            frozen = false
            for (galleryUXStateController in galleryUXStateControllers) {
                galleryUXStateController.unfreeze()
            }
        }
    }

    /**
     * Returns true for splash, start, onboarding, separated interstitial, captcha and the two ad
     * SDK fullscreen activities.
     */
    fun isActivityInvalid(activity: Activity): Boolean {
        return activity is SplashActivity
                || activity is StartActivity
                || activity is OnboardingActivity
                || activity is InterstitialSeparatedActivity
                || activity is CaptchaActivity
                || activity is AdActivity
                || activity is AppLovinFullscreenActivity
    }

    fun setAppLeftInterstitialClosed(isClosed: Boolean) {
        appLeftInterstitialClosed = isClosed
    }

    fun wasAppLeftInterstitialClosed(): Boolean {
        return appLeftInterstitialClosed
    }

    /**
     * Once a deep link is recorded, later intents are ignored until dropFromDeepLink. Otherwise
     * both flags are overwritten, so a plain intent clears fromPush.
     */
    fun onNewIntent(intent: Intent?) {
        if (fromDeepLink) {
            return
        }
        fromDeepLink = isDeepLinkIntent(intent)
        fromPush = isNotificationIntent(intent)
    }

    private fun isNotificationIntent(intent: Intent?): Boolean {
        return intent?.let { innerAnalyticsHelper.isNotificationMarked(it) } == true
    }

    private fun isFirstLaunch(): Boolean {
        // Counts as first launch only while neither intro preference key exists.
        return !prefs.has("pref.intro.was.shown") && !prefs.has("pref.vertical.intro.was.shown")
    }

    /**
     * Expiry reported from authentication is ignored; any other expiry sets the flag until
     * dropSessionExpired.
     */
    override fun onSessionExpired(isFromAuth: Boolean) {
        if (!isFromAuth) {
            sessionExpired = true
        }
    }

}
