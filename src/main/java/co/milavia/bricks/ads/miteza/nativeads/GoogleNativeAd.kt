/*
 * Adapts Google Mobile Ads native ads to the CustomEventNative contract. loadNativeAd requires a
 * non-empty "code" server extra as the ad unit id, then waits for lazy SDK initialization before
 * loadAd builds the request. A GoogleStaticNativeAd receives the loaded ad and copies its fields,
 * while AdListener reports failures and opens. Impressions come from an ImpressionTracker that
 * prepare attaches. onInvalidate cancels pending initialization and destroys the ad, and both load
 * callbacks check isInvalidated so that late results are dropped.
 */
package co.`milavia`.bricks.ads.miteza.nativeads

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.view.View

import co.`milavia`.bricks.ads.miteza.GoogleNativeAdCreativeId
import co.`milavia`.bricks.ads.util.GoogleUtils
import co.`milavia`.bricks.ads.util.init.LazyInitializationsController
import co.`milavia`.bricks.utils.safeDispose

import com.common.interfaces.AdCreativeIdBundle
import com.common.interfaces.AdCreativeIdBundleProvider
import com.common.interfaces.NativeAdSourceType
import com.common.interfaces.NativeAdType
import com.common.interfaces.NativeErrorCode
import com.miteza.native_ad.CustomEventNative
import com.miteza.native_ad.ImpressionTracker
import com.miteza.native_ad.StaticNativeAd
import com.miteza.utils.TrackedContext
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions

import io.reactivex.disposables.Disposable

class GoogleNativeAd : CustomEventNative() {

    private var idsProvider: AdCreativeIdBundleProvider<GoogleNativeAdCreativeId>? = null
    private var ad: GoogleStaticNativeAd? = null
    private var sdkInitializer: Disposable? = null

    override fun loadNativeAd(
        context: Context,
        customEventNativeListener: CustomEventNativeListener,
        localExtras: Map<String, Any>,
        serverExtras: Map<String, String>
    ) {
        // Only super receives the application context; loadAd keeps the original context because
        // the orientation check and Activity lookup depend on it.
        val applicationContext = context.applicationContext
        nativeAdType = NativeAdType.Google
        (localExtras["NATIVE_AD_SOURCE"] as? NativeAdSourceType)?.apply { mNativeAdSourceType = this }

        super.loadNativeAd(applicationContext, customEventNativeListener, localExtras, serverExtras)

        // A missing or empty ad unit id fails at once with a configuration error and never touches
        // the SDK.
        if (!extrasAreValid(serverExtras)) {
            notifyLoadFailed(NativeErrorCode.NATIVE_ADAPTER_CONFIGURATION_ERROR)
            return
        }

        val pubId = serverExtras.getValue(PUB_ID)

        // A repeated load disposes the earlier subscription, so a stale initialization cannot
        // start a second loadAd.
        sdkInitializer.safeDispose()
        sdkInitializer = LazyInitializationsController.INSTANCE.ensureSDK(LazyInitializationsController.InitializationSDK.GOOGLE)
            .subscribe({ loadAd(context, pubId) }, {
                notifyLoadFailed(NativeErrorCode.NATIVE_ADAPTER_CONFIGURATION_ERROR)
            })
    }

    private fun loadAd(context: Context, pubId: String) {
        // Each load creates a fresh listener-ad, replacing any earlier one without destroying it
        // here.
        ad = GoogleStaticNativeAd(context, this)

        val orientation = context.resources.configuration.orientation
        // A landscape device requests landscape media; portrait, square or undefined orientation
        // falls to portrait.
        val desiredAspectRatio = if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_LANDSCAPE
        } else {
            NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_PORTRAIT
        }

        val videoOptions = VideoOptions.Builder()
            .setStartMuted(true)
            .build()

        val options = NativeAdOptions.Builder()
            .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT)
            .setRequestMultipleImages(false)
            .setMediaAspectRatio(desiredAspectRatio)
            .setVideoOptions(videoOptions)
            .build()

        // ad was assigned at the top of this method, so the assertion holds.
        val adLoader = AdLoader.Builder(context.applicationContext, pubId)
            .withAdListener(AdListener(this))
            .withNativeAdOptions(options)
            .forNativeAd(ad!!)
            .build()

        // With a plain application context no Activity is found, and the CCPA string passed to the
        // request is null.
        val activity = if (context is Activity) {
            context
        } else if (context is TrackedContext) {
            context.activityContext
        } else {
            null
        }

        val iabCcpaString: String? = activity?.run { GoogleUtils.getIabCcpaConsentString(this) }

        // The provider builds its bundle on each get, so it reflects the current source type and
        // waterfallRevenue at read time.
        idsProvider = initIdsProvider()
        val request = GoogleUtils.createAdRequestWithNetworkExtrasBundle(iabCcpaString).build()
        adLoader.loadAd(request)
    }

    override fun onInvalidate() {
        super.onInvalidate()
        sdkInitializer.safeDispose()

        // Destroying the listener-ad also destroys the Google ad and its impression tracker.
        ad?.destroy()
        ad = null
    }

    private fun extrasAreValid(serverExtras: Map<String, String>): Boolean {
        return !serverExtras[PUB_ID].isNullOrEmpty()
    }

    private class AdListener(private val googleNativeAd: GoogleNativeAd) : com.google.android.gms.ads.AdListener() {
        override fun onAdFailedToLoad(error: LoadAdError) {
            // Failures that arrive after invalidation are ignored, so no callback fires on a
            // discarded adapter.
            if (googleNativeAd.isInvalidated) {
                return
            }
            val errorCode = GoogleUtils.getNativeErrorCode(error.code)
            googleNativeAd.notifyLoadFailed(errorCode)
        }

        /**
         * Google's ad-opened event is the only path that reports a click.
         */
        override fun onAdOpened() {
            super.onAdOpened()
            googleNativeAd.ad?.onAdClicked()
        }
    }

    override fun getAdCreativeIdBundleInner(): AdCreativeIdBundle? {
        return idsProvider?.get()
    }

    private fun initIdsProvider(): AdCreativeIdBundleProvider<GoogleNativeAdCreativeId> {
        return AdCreativeIdBundleProvider {
            GoogleNativeAdCreativeId(mNativeAdSourceType.sourceName, waterfallRevenue)
        }
    }
    /**
     * Receives the loaded Google ad, mirrors its assets into StaticNativeAd fields and forwards
     * impressions and clicks to the listeners.
     */
    class GoogleStaticNativeAd(context: Context, customEventNative: CustomEventNative) : StaticNativeAd(), NativeAd.OnNativeAdLoadedListener {
        var nativeAd: NativeAd? = null
            private set

        private val impressionTracker: ImpressionTracker

        init {
            impressionTracker = ImpressionTracker(context)
            eventNative = customEventNative
        }

        override fun prepare(view: View) {
            super.prepare(view)
            impressionTracker.addView(view, this)
        }

        override fun clear(view: View) {
            super.clear(view)
            impressionTracker.removeView(view)
            // Any click still awaiting confirmation is cancelled when the view is detached.
            nativeAd?.cancelUnconfirmedClick()
        }

        override fun destroy() {
            super.destroy()
            nativeAd?.destroy()
            impressionTracker.destroy()
            nativeAd = null
        }

        override fun onNativeAdLoaded(nativeAd: NativeAd) {
            // An ad that arrives after invalidation is destroyed immediately and never reported as
            // loaded.
            if (isInvalidated) {
                nativeAd.destroy()
                return
            }

            this.nativeAd = nativeAd

            nativeAd?.let {
                callToAction = it.callToAction
                // Without an icon URI, the previous iconImageUrl is kept.
                iconImageUrl = it.icon?.uri?.toString() ?: iconImageUrl
                title = it.headline
                text = it.body
                starRating = it.starRating
            }

            notifyAdLoaded()
        }

        override fun recordImpression(view: View) {
            // The view argument is unused; every call reports an impression.
            notifyAdImpressed()
        }

        internal fun onAdClicked() {
            notifyAdClicked()
        }
    }

    override fun isVideo(): Boolean {
        // Returns false when no ad has loaded or the ad has no media content.
        return ad?.nativeAd?.mediaContent?.hasVideoContent() ?: false
    }

    companion object {
        /**
         * The server-extras key holding the ad unit id.
         */
        private const val PUB_ID = "code"
    }
}
