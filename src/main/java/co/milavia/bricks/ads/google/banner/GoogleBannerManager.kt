package co.`milavia`.bricks.ads.google.banner

import android.app.Activity
import android.os.Looper
import co.`milavia`.bricks.ads.common.WrongRevenueTracker
import co.`milavia`.bricks.ads.google.isHeaderBiddingAdapterLoaded
import co.`milavia`.bricks.ads.headerbidding.controllers.IBannerHeaderBiddingController
import co.`milavia`.bricks.ads.headerbidding.price.PriceFormatter
import co.`milavia`.bricks.ads.headerbidding.storage.Bid
import co.`milavia`.bricks.ads.rotation.BannerViewParams
import co.`milavia`.bricks.ads.util.init.lazy.GoogleInitializer
import co.`milavia`.bricks.extras.os.WeakHandler
import co.`milavia`.bricks.rx.Initializer
import co.`milavia`.bricks.utils.safeDispose
import com.google.android.gms.ads.AdRequest
import com.google.gson.Gson
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

/**
 * The AdMob banner with header bidding: before each request the banner header bidding runs, and
 * the bid to show goes with the request as its price keyword, for AdMob's header-bidding line
 * items ([keywordsGenerator] reads the adapters' parameter credentials). A new banner is requested
 * every rotation period, a failed one after the retry period. A bid whose banner did not win is
 * given back.
 */
class GoogleBannerManager(
    activity: Activity,
    adUnit: String,
    googleInitializer: GoogleInitializer,
    private val bannerViewParams: BannerViewParams,
    private val bannerHeaderBiddingController: IBannerHeaderBiddingController,
    keywordsGenerator: Gson,
    wrongRevenueTracker: WrongRevenueTracker,
    adInitializer: Initializer
) : GoogleBannerManagerBase(activity, adUnit, googleInitializer, wrongRevenueTracker, adInitializer, keywordsGenerator) {

    private val handler = WeakHandler(Looper.getMainLooper())
    private val requestRunnable = Runnable { requestAd() }
    private var bidDisposable: Disposable? = null
    private var isPaused = true

    override fun requestAd() {
        bidDisposable.safeDispose()
        bidDisposable = bannerHeaderBiddingController.requestBid()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ bids -> loadBanner(buildRequest(bids.firstOrNull())) }, { loadBanner(buildRequest(null)) })
    }

    private fun buildRequest(bid: Bid?): AdRequest {
        val builder = AdRequest.Builder()
        bid?.let { builder.addKeyword(PriceFormatter.toKeywords(it.cost)) }
        return builder.build()
    }

    override fun onBannerResult(loaded: Boolean) {
        if (!loaded || !adView.responseInfo.isHeaderBiddingAdapterLoaded) {
            bannerHeaderBiddingController.bidLose()
        }
        val delay = if (loaded) bannerViewParams.rotationRateInMillis else bannerViewParams.retryRateMillis
        handler.removeCallbacks(requestRunnable)
        if (!isPaused) {
            handler.postDelayed(requestRunnable, delay.coerceAtLeast(0))
        }
    }

    override fun onBannerPause(goesToBackground: Boolean) {
        super.onBannerPause(goesToBackground)
        isPaused = true
        handler.removeCallbacks(requestRunnable)
    }

    override fun onBannerResume() {
        super.onBannerResume()
        isPaused = false
    }

    override fun destroy() {
        super.destroy()
        handler.removeCallbacksAndMessages(null)
        bidDisposable.safeDispose()
        bannerHeaderBiddingController.clearBids()
    }
}
