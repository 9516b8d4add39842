/*
 * Loading runs in two steps. load checks the ids and waits for the lazy Smaato initialisation.
 * Then, on the main thread, loadBanner creates the BannerView, whose BannerListener reports back
 * to the base class. Both steps check isInvalidated, and onInvalidate disposes the pending
 * initialisation and destroys the view, so an invalidated ad neither starts a banner nor keeps
 * one.
 */
package co.`milavia`.bricks.ads.miteza

import android.content.Context
import co.`milavia`.bricks.ads.util.SmaatoUtils
import co.`milavia`.bricks.ads.util.init.LazyInitializationsController
import co.`milavia`.bricks.ads.util.init.lazy.SmaatoInitializer
import co.`milavia`.bricks.utils.bundle.createBundle
import co.`milavia`.bricks.utils.safeDispose
import com.common.interfaces.AdCreativeIdBundle
import com.miteza.adapter.CommonBannerInHouseBaseAd
import com.miteza.error.MiteZaErrorCode
import com.miteza.view.baseAd.AdData
import com.smaato.sdk.banner.ad.BannerAdSize
import com.smaato.sdk.banner.widget.BannerError
import com.smaato.sdk.banner.widget.BannerView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

/**
 * The in-house banner of Smaato: once the Smaato SDK is started with the publisher id, a Smaato
 * 320x50 banner of the ad space is loaded (with the unified-bidding request id of a bid, if any).
 * Subclasses give the ids and the revenue from the entry's extras.
 */
abstract class SmaatoBannerInHouseBase : CommonBannerInHouseBaseAd() {

    /**
     * Set only by loadBanner; it is null before the SDK is ready and after invalidation.
     */
    private var bannerView: BannerView? = null
    /**
     * The pending SDK initialisation, kept so that a repeated load or an invalidation can cancel
     * it.
     */
    private var initDisposable: Disposable? = null

    protected abstract fun getAdSpaceId(localExtras: Map<String, Any>): String?

    protected abstract fun getPublisherId(localExtras: Map<String, Any>): String?

    protected abstract fun getRevenue(): Double?

    override fun load(context: Context, adData: AdData) {
        if (isInvalidated) return
        val localExtras = adData.localExtras
        val adSpaceId = getAdSpaceId(localExtras)
        val publisherId = getPublisherId(localExtras)
        // A null or empty id fails at once as a configuration error, without starting the SDK.
        if (adSpaceId.isNullOrEmpty() || publisherId.isNullOrEmpty()) {
            notifyBannerFailed(MiteZaErrorCode.ADAPTER_CONFIGURATION_ERROR)
            return
        }
        // A repeated load cancels the earlier pending initialisation, so only the latest load goes
        // on to create a banner.
        initDisposable.safeDispose()
        // take(1) uses only the first readiness signal. The view is created on the main thread,
        // and an initialisation error counts as a configuration failure.
        initDisposable = LazyInitializationsController.INSTANCE
            .ensureSDK(LazyInitializationsController.InitializationSDK.SMAATO, createBundle {
                set(SmaatoInitializer.PUBLISHER_ID, publisherId)
            })
            .take(1)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { loadBanner(context, adSpaceId, localExtras) },
                { notifyBannerFailed(MiteZaErrorCode.ADAPTER_CONFIGURATION_ERROR) }
            )
    }

    private fun loadBanner(context: Context, adSpaceId: String, localExtras: Map<String, Any>) {
        // Checked again because invalidation may come between load and the SDK becoming ready.
        if (isInvalidated) return
        bannerView = BannerView(context).apply {
            setEventListener(BannerListener())
            loadAd(adSpaceId, BannerAdSize.XX_LARGE_320x50, SmaatoUtils.createAdRequestParam(localExtras))
        }
    }

    /**
     * Null until loadBanner has created a view; the revenue comes from the subclass.
     */
    override fun getAdCreativeIdBundle(): AdCreativeIdBundle? =
        bannerView?.let { SmaatoInHouseAdCreativeId.fromBannerView(it, getRevenue()) }

    override fun onInvalidate() {
        initDisposable.safeDispose()
        initDisposable = null
        bannerView?.destroy()
        bannerView = null
    }

    private inner class BannerListener : BannerView.EventListener {

        override fun onAdLoaded(bannerView: BannerView) = notifyBannerLoaded(bannerView)

        override fun onAdFailedToLoad(bannerView: BannerView, bannerError: BannerError) =
            notifyBannerFailed(SmaatoUtils.getBannerMiteZaErrorCode(bannerError))

        /**
         * Impressions are not reported from this listener.
         */
        override fun onAdImpression(bannerView: BannerView) {
        }

        override fun onAdClicked(bannerView: BannerView) = notifyBannerClicked()

        /**
         * An expired banner is reported as a failed load.
         */
        override fun onAdTTLExpired(bannerView: BannerView) =
            notifyBannerFailed(MiteZaErrorCode.NETWORK_EXPIRED)
    }
}
