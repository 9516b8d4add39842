/*
 * Control runs in one direction: onBannerLoad waits for the Google SDK start, then calls the
 * subclass's requestAd, which builds a request and hands it to loadBanner. loadBanner reports the
 * request and loads the lazily made AdView. BannerListener turns the SDK callbacks into the base
 * class's banner events and ends with onBannerResult, where a subclass may schedule the next
 * request. Pause, resume and destroy are passed on to the same AdView.
 */
package co.`milavia`.bricks.ads.google.banner

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import co.`milavia`.bricks.ads.AdAnalyticData
import co.`milavia`.bricks.ads.BannerAdManagerBase
import co.`milavia`.bricks.ads.common.WrongRevenueTracker
import co.`milavia`.bricks.ads.google.AdmobCreativeId
import co.`milavia`.bricks.ads.google.getTierName
import co.`milavia`.bricks.ads.google.isTimeoutException
import co.`milavia`.bricks.ads.util.init.lazy.GoogleInitializer
import co.`milavia`.bricks.rx.Initializer
import co.`milavia`.bricks.utils.safeDispose
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.gson.Gson
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

/**
 * An AdMob (Google Mobile Ads) banner manager: one AdView of the ad unit, loaded once the Google SDK
 * is started, whose events go to the banner listeners. A paid event with a negative revenue is
 * reported to the wrong-revenue tracker; [gson] reads the tier of custom adapters from their
 * parameter credential. Subclasses build the ad request.
 */
abstract class GoogleBannerManagerBase(
    private val activity: Activity,
    private val adUnit: String,
    private val googleInitializer: GoogleInitializer,
    private val wrongRevenueTracker: WrongRevenueTracker,
    adInitializer: Initializer,
    private val gson: Gson
) : BannerAdManagerBase(adInitializer) {

    /**
     * Kept so that a repeated onBannerLoad, or destroy, drops a wait on the SDK start that is
     * still pending.
     */
    private var initDisposable: Disposable? = null

    /**
     * Made on first use and reused afterwards, so createAdView, loadBanner and the analytics all
     * work on one AdView.
     */
    protected val adView: AdView by lazy {
        AdView(activity).apply {
            setAdSize(AdSize.BANNER)
            adUnitId = adUnit
            adListener = BannerListener()
            setOnPaidEventListener { adValue ->
                val revenue = adValue.valueMicros / MICROS_PER_UNIT
                val tierName = getTierName(gson)
                if (revenue < 0) {
                    // A missing tier name is reported as an empty string.
                    wrongRevenueTracker.trackWrongRevenue(tierName.orEmpty())
                }
                // The paid event is still reported when the revenue is negative, carrying that
                // revenue and the response id.
                onBannerGetPaid(analyticData(creativeId = AdmobCreativeId(revenue, responseInfo?.responseId)))
            }
        }
    }

    override fun createAdView(parent: ViewGroup): View = adView

    /**
     * take(1) reacts only to the first signal, and an error leads to requestAd as well, so a
     * banner is requested whether the SDK start succeeds or fails.
     */
    override fun onBannerLoad() {
        initDisposable.safeDispose()
        initDisposable = googleInitializer.runInitialization()
            .take(1)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ requestAd() }, { requestAd() })
    }

    /** Builds the request of the next banner and loads it with [loadBanner]. */
    protected abstract fun requestAd()

    protected fun loadBanner(request: AdRequest) {
        // Both request events are sent before loadAd, so they come before any loaded or failed
        // callback.
        onBannerRequested(analyticData())
        onBannerNetworkRequested(analyticData())
        adView.loadAd(request)
    }

    /** Called when a banner loaded or failed: the manager may ask for the next one. */
    protected open fun onBannerResult(loaded: Boolean) {}

    override fun onBannerPause(goesToBackground: Boolean) {
        adView.pause()
    }

    override fun onBannerResume() {
        adView.resume()
    }

    override fun destroy() {
        super.destroy()
        initDisposable.safeDispose()
        adView.destroy()
    }

    /**
     * The tier name is read from the AdView's current response on each call, so it follows the
     * last loaded or failed banner.
     */
    protected fun analyticData(
        creativeId: AdmobCreativeId? = null,
        error: Any? = null,
        description: String? = null
    ) = AdAnalyticData(
        video = adView,
        adType = AD_TYPE,
        tierName = adView.getTierName(gson),
        adCreativeIdBundle = creativeId,
        error = error,
        eventDescription = description
    )

    private inner class BannerListener : AdListener() {

        override fun onAdLoaded() {
            // On load the creative id has no revenue yet; loaded and shown are reported together
            // before the subclass is told.
            onBannerLoaded(analyticData(creativeId = AdmobCreativeId(null, adView.responseInfo?.responseId)))
            onBannerShown(analyticData())
            onBannerResult(true)
        }

        override fun onAdFailedToLoad(error: LoadAdError) {
            val data = analyticData(error = error, description = error.message)
            // Timeouts and other errors go to different network events, and both are then reported
            // as a failed banner.
            if (error.isTimeoutException) {
                onBannerNetworkTimed(data)
            } else {
                onBannerNetworkFailed(data)
            }
            onBannerFailed(data)
            onBannerResult(false)
        }

        override fun onAdClicked() {
            onBannerClicked(analyticData())
        }

        override fun onAdOpened() {
            onBannerExpanded(analyticData())
        }
    }

    private companion object {
        const val AD_TYPE = "Admob"
        /**
         * A Double, so the revenue division keeps its fraction.
         */
        const val MICROS_PER_UNIT = 1_000_000.0
    }
}
