/*
 * Loads an MREC-sized native ad for bidding by checking the extras, deriving keywords from them
 * and handing the actual load to a static ad built by a subclass. loadNativeAd does nothing after
 * invalidation. Otherwise it records the network ad type, runs the superclass load, and then stops
 * with a configuration error if the extras fail validation or no Activity can be found. The
 * creative-id bundle comes from a provider built with the keywords and local extras of the latest
 * load. onInvalidate destroys the static ad and drops it.
 */
package com.miteza.native_ad

import android.app.Activity
import android.content.Context

import co.`milavia`.bricks.SoftAssert

import com.common.interfaces.AdCreativeIdBundle
import com.common.interfaces.AdCreativeIdBundleProvider
import com.common.interfaces.NativeAdType
import com.common.interfaces.NativeErrorCode
import com.miteza.utils.TrackedContext

abstract class MiteZaCommonMRECBiddingAd : CustomEventNative() {

    /**
     * Set only when a load passes every check; destroyed and cleared by onInvalidate.
     */
    private var mAd: MiteZaCommonMRECStaticAd? = null

    /**
     * Derived by the subclass from the keywords; stays null until a load passes validation and
     * finds an Activity.
     */
    protected var bidderId: String? = null

    private var idsProvider: AdCreativeIdBundleProvider<out AdCreativeIdBundle>? = null
    /**
     * Returns null until loadNativeAd has stored a provider.
     */
    override fun getAdCreativeIdBundleInner(): AdCreativeIdBundle? = idsProvider?.get()

    override fun loadNativeAd(
        context: Context,
        customEventNativeListener: CustomEventNativeListener,
        localExtras: Map<String, Any>,
        serverExtras: Map<String, String>
    ) {
        if (isInvalidated) {
            SoftAssert.fail("Tried to load native ad after invalidation")
            return
        }
        // Set before the superclass load and before any early failure, so the type is recorded
        // even when the load fails below.
        nativeAdType = networkAdType

        super.loadNativeAd(context, customEventNativeListener, localExtras, serverExtras)

        if (!extrasAreValid(serverExtras, localExtras)) {
            notifyLoadFailed(NativeErrorCode.NATIVE_ADAPTER_CONFIGURATION_ERROR)
            return
        }

        val keywords = getKeywords(serverExtras, localExtras)
        // The provider captures this load's keywords and local extras, so later bundle requests
        // reflect the latest load.
        idsProvider = AdCreativeIdBundleProvider { getCreativeId(keywords, localExtras) }

        // The static ad needs a hosting activity, taken directly or from a tracked context
        val activity = when (context) {
            is Activity -> context
            is TrackedContext -> context.activityContext
            else -> null
        }
        if (activity == null) {
            notifyLoadFailed(NativeErrorCode.NATIVE_ADAPTER_CONFIGURATION_ERROR)
            return
        }

        // Set before the static ad is created and starts loading.
        bidderId = getBidderId(keywords)
        // Passing this lets the static ad report its callbacks through this event.
        mAd = createStaticAd(this, activity, localExtras)
        mAd?.loadAd()
    }

    override fun onInvalidate() {
        super.onInvalidate()

        // Runs after the superclass invalidation, so the static ad's later callbacks see an
        // invalidated state.
        mAd?.destroy()
        mAd = null
    }

    protected abstract fun getCreativeId(
        keywords: String,
        localExtras: Map<String, Any>
    ): AdCreativeIdBundle?

    protected abstract val networkAdType: NativeAdType


    protected abstract fun getKeywords(
        serverExtras: Map<String, String>,
        localExtras: Map<String, Any>
    ): String

    protected abstract fun createStaticAd(
        customEventNative: CustomEventNative,
        activity: Activity,
        localExtras: Map<String, Any>
    ): MiteZaCommonMRECStaticAd

    protected abstract fun extrasAreValid(
        serverExtras: Map<String, String>,
        localExtras: Map<String, Any>
    ): Boolean

    protected abstract fun getBidderId(keywords: String): String?
}
