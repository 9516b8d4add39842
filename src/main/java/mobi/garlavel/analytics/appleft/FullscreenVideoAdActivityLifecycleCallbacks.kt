/*
 * Remembers the class name of the last resumed activity if it starts with one of the listed ad
 * activity names, and clears it on any other resume. When that same activity stops while not
 * finishing, an app-left event is reported with the class name as its url and the video ad
 * trigger. Every stop clears the remembered name, so one resume yields at most one report.
 */
package mobi.garlavel.analytics.appleft

import android.app.Activity
import android.app.Application
import android.os.Bundle
import javax.inject.Inject
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.analytics.inner.json.appleft.AppLeftEvent

/**
 * Reports the app being left from a fullscreen video ad (the ad SDKs' own activities) that the
 * user did not finish: the ad opened another app or the browser by itself.
 */
class FullscreenVideoAdActivityLifecycleCallbacks @Inject constructor(
    private val innerEventsTracker: InnerEventsTracker
) : Application.ActivityLifecycleCallbacks {

    private var resumedAdActivity: String? = null

    override fun onActivityResumed(activity: Activity) {
        // A non-ad activity coming forward sets null, so an ad stopped behind another screen of
        // the app reports nothing.
        resumedAdActivity = activity.javaClass.name.takeIf { isFullscreenAdActivity(it) }
    }

    override fun onActivityPaused(activity: Activity) = Unit

    override fun onActivityStopped(activity: Activity) {
        val adActivity = resumedAdActivity ?: return
        // A finishing activity was closed, not left, so only a stop without isFinishing counts as
        // leaving from the ad.
        if (activity.javaClass.name == adActivity && !activity.isFinishing) {
            innerEventsTracker.trackAppLeft(REDIRECT, OTHER_APP, adActivity, AppLeftEvent.TriggerNum.VIDEO_AD)
        }
        resumedAdActivity = null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit

    override fun onActivityStarted(activity: Activity) = Unit

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityDestroyed(activity: Activity) = Unit

    private fun isFullscreenAdActivity(className: String): Boolean =
        FULLSCREEN_AD_ACTIVITIES.any { className.startsWith(it) }

    private companion object {
        const val REDIRECT = "redirect"
        const val OTHER_APP = "other app"

        /**
         * Matched with startsWith, so class names that extend one of these prefixes also count as
         * ad activities.
         */
        val FULLSCREEN_AD_ACTIVITIES = listOf(
            "com.google.android.gms.ads.AdActivity",
            "com.applovin.adview.AppLovinFullscreenActivity",
            "com.applovin.sdk.AppLovinWebViewActivity",
            "com.facebook.ads.AudienceNetworkActivity"
        )
    }
}
