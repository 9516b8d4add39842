/*
 * Wraps an AppLovin MAX banner view and drives it from the lifecycle callbacks of
 * BannerAdManagerBase. The view is built lazily on the first read of maxAdView. Load, pause and
 * resume calls then go through that single instance, using ?. so a missing view is skipped. Pause
 * stops auto-refresh and records whether the app went to the background. Auto-refresh is restarted
 * by onBannerResume for an ordinary pause, or by appResumed after a background pause. destroy
 * detaches the listeners before destroying the view.
 */
package co.`milavia`.bricks.ads.maxbanner

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import co.`milavia`.bricks.Assert
import co.`milavia`.bricks.SoftAssert
import co.`milavia`.bricks.ads.BannerAdManagerBase
import co.`milavia`.bricks.ads.MaxBannerListener
import co.`milavia`.bricks.ads.MaxImpressionListener
import co.`milavia`.bricks.ads.R
import co.`milavia`.bricks.ads.common.WrongRevenueTracker
import co.`milavia`.bricks.rx.Initializer
import com.applovin.impl.mediation.a.b_2
import com.applovin.mediation.MaxAd
import com.applovin.mediation.ads.MaxAdView
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkSettings
import io.reactivex.disposables.CompositeDisposable

class MaxBannerManager(
    private val activity: Activity,
    adInitializer: Initializer,
    private val adUnit: String,
    private val impressionListener: InnerMaxImpressionListener,
    private val isDebugEnabled: Boolean,
    private val wrongRevenueTracker: WrongRevenueTracker,
    private val sdkKey: String
) : BannerAdManagerBase(adInitializer) {

    /**
     * The view is full width, with its height taken from the banner_ad_height dimension. If
     * Assert.fail returns, lazy caches the null result, so every later access sees no view.
     */
    private val adViewLazy: Lazy<MaxAdView?> = lazy {
        if (adUnit.isEmpty()) {
            Assert.fail("applovin adUnit isEmpty")
            null
        } else {
            MaxAdView(
                adUnit,
                AppLovinSdk.getInstance(sdkKey, AppLovinSdkSettings(activity), activity),
                activity
            ).apply {
                val height = context.resources.getDimensionPixelSize(R.dimen.banner_ad_height)
                layoutParams =
                    ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
                // Both listeners hold this manager. Revenue events also reach impressionListener
                // and wrongRevenueTracker.
                setListener(MaxBannerListener(this@MaxBannerManager))
                setRevenueListener(
                    MaxImpressionListener(
                        this@MaxBannerManager,
                        impressionListener,
                        wrongRevenueTracker
                    )
                )
            }
        }
    }
    private val maxAdView get() = adViewLazy.value

    private val disposables = CompositeDisposable()
    /**
     * Written by onBannerPause. While it is true, onBannerResume does nothing, and only appResumed
     * restarts refresh and clears it.
     */
    private var wasBackgrounded = false

    override fun destroy() {
        // The listeners are cleared before destroy, so the view no longer calls back into this
        // manager.
        maxAdView?.setListener(null)
        maxAdView?.setRevenueListener(null)
        maxAdView?.destroy()
        disposables.clear()
        super.destroy()
    }

    override fun onBannerLoad() {
        super.onBannerLoad()
        if (isDebugEnabled) {
            // A long press opens the mediation debugger, only when debug is enabled. Returning
            // false leaves the long click unconsumed.
            maxAdView?.setOnLongClickListener {
                AppLovinSdk.getInstance(activity).showMediationDebugger()
                false
            }
        }
        maxAdView?.loadAd()
    }

    override fun onBannerPause(goesToBackground: Boolean) {
        super.onBannerPause(goesToBackground)
        wasBackgrounded = goesToBackground
        maxAdView?.stopAutoRefresh()
    }

    override fun onBannerResume() {
        // For example, after onBannerPause(true), onBannerResume returns early without calling
        // super. After onBannerPause(false), it restarts refresh.
        if (wasBackgrounded) return

        maxAdView?.startAutoRefresh()
        super.onBannerResume()
    }

    override fun appResumed() {
        super.appResumed()
        if (wasBackgrounded) {
            wasBackgrounded = false
            maxAdView?.startAutoRefresh()
        }
    }

    /**
     * Throws when the cached view is null, which happens with an empty adUnit.
     */
    override fun provideAdView(parent: ViewGroup): View = maxAdView!!

    companion object {
        const val BANNER_TIER_NAME = "MAX Banner"
        const val BANNER_HB_TIER_NAME = "MAX HB Banner"
        const val AD_TYPE = "banner"

        /**
         * An IllegalStateException is reported through SoftAssert and becomes null. Other
         * exceptions are not caught here.
         */
        fun getAdView(ad: MaxAd): View? = try {
            (ad as b_2).o()
        } catch (e: IllegalStateException) {
            SoftAssert.fail("Max ad view is null")
            null
        }

        // True only when the ad's bundle is present and empty
        fun isBiddingAdvertise(ad: MaxAd) = (ad as b_2).i()?.isEmpty() ?: false

        fun reportMaxAdNull() = SoftAssert.fail("Max Ad is null")
    }
}
