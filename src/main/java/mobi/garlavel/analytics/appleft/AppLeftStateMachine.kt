package mobi.garlavel.analytics.appleft

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.analytics.inner.json.appleft.AppLeftEvent

/**
 * Watches the ads on screen for the app being left without the user touching them: when the app
 * goes to the background while an ad is shown and nobody tapped it, the ad redirected on its own,
 * and that is reported with the ad's network. A tap or a long press makes the leave a legitimate
 * one.
 */
@Singleton
class AppLeftStateMachine @Inject constructor(
    @Named("application") lifecycle: Lifecycle,
    private val innerEventsTracker: InnerEventsTracker
) {

    private var isNativeAdShowed = false
    private var isNativeAdTouched = false
    private var nativeLastShownAdNet: String? = null
    private var isBannerAdShowed = false
    private var bannerAdClicks = 0
    private var bannerLastShownAdNet: String? = null

    init {
        Handler(Looper.getMainLooper()).post {
            lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onStop(owner: LifecycleOwner) {
                    onAppLeft()
                }
            })
        }
    }

    @Synchronized
    fun dispatchAction(action: Action) {
        when (action.type) {
            Action.Type.NATIVE_AD_SHOWED -> {
                isNativeAdShowed = action.isShowed
                if (!action.isShowed) {
                    isNativeAdTouched = false
                }
            }
            Action.Type.NATIVE_AD_CLICKED,
            Action.Type.NATIVE_AD_LONG_PRESS -> isNativeAdTouched = true
            Action.Type.NATIVE_LAST_SHOWN_AD_NET -> nativeLastShownAdNet = action.adNet
            Action.Type.BANNER_AD_SHOWED -> isBannerAdShowed = action.isShowed
            Action.Type.BANNER_AD_CLICKED -> bannerAdClicks++
            Action.Type.RESET_BANNER_AD_CLICKS -> bannerAdClicks = 0
            Action.Type.BANNER_LAST_SHOWN_AD_NET -> bannerLastShownAdNet = action.adNet
        }
    }

    @Synchronized
    private fun onAppLeft() {
        when {
            isNativeAdShowed && !isNativeAdTouched -> trackRedirect(nativeLastShownAdNet, AppLeftEvent.TriggerNum.NATIVE_AD)
            isBannerAdShowed && bannerAdClicks == 0 -> trackRedirect(bannerLastShownAdNet, AppLeftEvent.TriggerNum.BANNER_AD)
        }
        isNativeAdTouched = false
        bannerAdClicks = 0
    }

    private fun trackRedirect(adNet: String?, trigger: AppLeftEvent.TriggerNum) {
        innerEventsTracker.trackAppLeft(REDIRECT, OTHER_APP, adNet.orEmpty(), trigger)
    }

    private companion object {
        const val REDIRECT = "redirect"
        const val OTHER_APP = "other app"
    }
}
