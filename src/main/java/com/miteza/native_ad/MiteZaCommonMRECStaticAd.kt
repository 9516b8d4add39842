/*
 * The MiteZaView is created in the constructor, full size and visible, with this object as its
 * banner listener. The given CustomEventNative becomes the ad's eventNative. loadAd resumes the
 * view and requests an AD_MREC through the waterfall. onBannerLoaded shows the content and reports
 * a load, onBannerFailed maps the error onto a NativeErrorCode, and clicks are forwarded. prepare
 * and clear add and remove views in an ImpressionTracker. recordImpression reports an impression.
 * destroy tears down both the view and the tracker, after which miteZaView is null and loadAd does
 * nothing.
 */
package com.miteza.native_ad

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT

import co.`milavia`.bricks.SoftAssert

import com.common.interfaces.NativeErrorCode
import com.miteza.error.MiteZaErrorCode
import com.miteza.factory.MiteZaViewFactory
import com.miteza.util.AdSize
import com.miteza.view.ExtendedBannerAdListener
import com.miteza.view.MiteZaView
import com.miteza.waterfall.Waterfall

/**
 * Wraps a MiteZaView that loads an MREC through the given waterfall and turns its banner callbacks
 * into native-ad notifications.
 */
abstract class MiteZaCommonMRECStaticAd(
    customEventNative: CustomEventNative,
    activity: Activity,
    private val waterfall: Waterfall
) : StaticNativeAd(), ExtendedBannerAdListener {

    /**
     * Null after destroy; the safe calls in loadAd and onBannerLoaded then skip the view.
     */
    var miteZaView: MiteZaView? = null
    private val impressionTracker = ImpressionTracker(activity)

    init {
        MiteZaViewFactory.createMiteZa(activity).apply {
            visibility = View.VISIBLE
            layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT)
            setBannerAdListener(this@MiteZaCommonMRECStaticAd)
        }.also {
            miteZaView = it
        }

        // Assigned after the view exists, so the notify calls made from banner callbacks go
        // through this event.
        eventNative = customEventNative
    }

    override fun clear(view: View) {
        super.clear(view)
        // Removing the view from the tracker stops it from being tracked after it is detached from
        // this ad.
        impressionTracker.removeView(view)
    }

    override fun destroy() {
        super.destroy()

        miteZaView?.destroy()
        miteZaView = null
        // The tracker is destroyed last, after the view has been torn down.
        impressionTracker.destroy()
    }

    override fun recordImpression(view: View) {
        // Each call reports again; nothing here suppresses repeated impressions.
        notifyAdImpressed()
    }

    override fun loadAd() {
        super.loadAd()

        miteZaView?.run {
            // The view is resumed before the request so that it is active when the waterfall load
            // starts.
            resume()
            loadAd(waterfall, AdSize.AD_MREC)
        }
    }

    override fun onBannerLoaded(banner: MiteZaView) {
        // A banner that arrives after invalidation is not shown and not reported as loaded.
        if (isInvalidated) {
            SoftAssert.fail("Tried to load native ad after invalidation")
            return
        }
        // A missing view only triggers a soft assertion; the load is still reported below.
        miteZaView?.showAdContentView() ?: SoftAssert.fail("MiteZaView is null")

        notifyAdLoaded()
    }

    /**
     * There is no invalidation check here. For example, NETWORK_TIMEOUT becomes NETWORK_EXPIRED,
     * INTERNAL_ERROR becomes NETWORK_INVALID_STATE, and any code not listed becomes UNSPECIFIED.
     */
    override fun onBannerFailed(banner: MiteZaView, errorCode: MiteZaErrorCode) {
        notifyLoadFailed(
            when (errorCode) {
                MiteZaErrorCode.SERVER_ERROR -> NativeErrorCode.SERVER_ERROR_RESPONSE_CODE
                MiteZaErrorCode.NO_CONNECTION -> NativeErrorCode.CONNECTION_ERROR
                MiteZaErrorCode.ADAPTER_NOT_FOUND -> NativeErrorCode.NATIVE_ADAPTER_NOT_FOUND
                MiteZaErrorCode.ADAPTER_CONFIGURATION_ERROR,
                MiteZaErrorCode.MISSING_AD_UNIT_ID -> NativeErrorCode.NATIVE_ADAPTER_CONFIGURATION_ERROR
                MiteZaErrorCode.NETWORK_TIMEOUT,
                MiteZaErrorCode.NETWORK_EXPIRED -> NativeErrorCode.NETWORK_EXPIRED
                MiteZaErrorCode.NO_FILL,
                MiteZaErrorCode.NETWORK_NO_FILL -> NativeErrorCode.NETWORK_NO_FILL
                MiteZaErrorCode.INTERNAL_ERROR,
                MiteZaErrorCode.NETWORK_INVALID_STATE -> NativeErrorCode.NETWORK_INVALID_STATE
                MiteZaErrorCode.BACKOFF_ERROR -> NativeErrorCode.NATIVE_BACKOFF_ERROR
                else -> NativeErrorCode.UNSPECIFIED
            }
        )
    }

    override fun prepare(view: View) {
        super.prepare(view)

        // Registers the view with this ad as its tracked object; clear undoes this.
        impressionTracker.addView(view, this)
    }

    override fun onBannerCleared(banner: MiteZaView) {}
    override fun onBannerClicked(banner: MiteZaView) = notifyAdClicked()
    override fun onBannerCollapsed(banner: MiteZaView) {}
    override fun onBannerExpanded(banner: MiteZaView) {}
    /**
     * Failures of single networks are ignored; only onBannerFailed reports a load failure.
     */
    override fun onBannerNetworkFailed(banner: MiteZaView, errorCode: MiteZaErrorCode) {}
    override fun onBannerNetworkRequested(banner: MiteZaView) {}
    override fun onBannerNetworkTimed(banner: MiteZaView) {}
    override fun onBannerRequested(banner: MiteZaView) {}
    override fun onBannerShown(banner: MiteZaView) {}
}
