/*
 * Loads a BidMachine banner for the in-house bidding tier from a BannerRequest and a seller id
 * passed in the ad's local extras. load checks both values, waits for the APPODEAL SDK
 * initialization through LazyInitializationsController, and then calls loadAd on the main thread.
 * loadAd sets global targeting, creates the BannerView with its listener, and installs a provider
 * that reads the view's auction result each time it is queried. onInvalidate cancels a pending
 * initialization and tears the view down. The listener forwards SDK events to the base class
 * notify methods.
 */
package co.`milavia`.bricks.ads.miteza

import android.content.Context

import co.`milavia`.bricks.SoftAssert
import co.`milavia`.bricks.ads.util.AppodealUtils
import co.`milavia`.bricks.ads.util.getLocationExtras
import co.`milavia`.bricks.ads.util.getSexFromLocalExtras
import co.`milavia`.bricks.ads.util.getYearOfBirthFromExtras
import co.`milavia`.bricks.ads.util.init.LazyInitializationsController
import co.`milavia`.bricks.utils.addToDisposable
import co.`milavia`.bricks.utils.bundle.createBundle

import com.common.interfaces.AdCreativeIdBundle
import com.common.interfaces.AdCreativeIdBundleProvider
import com.miteza.adapter.CommonBannerInHouseBaseAd
import com.miteza.error.MiteZaErrorCode
import com.miteza.util.MiteZaParamsProxy
import com.miteza.utils.Views
import com.miteza.view.baseAd.AdData

import io.bidmachine.BidMachine
import io.bidmachine.TargetingParams
import io.bidmachine.banner.BannerRequest
import io.bidmachine.banner.BannerView
import io.bidmachine.banner.SimpleBannerListener
import io.bidmachine.utils.BMError
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

class AppodealBannerInHouseBidding : CommonBannerInHouseBaseAd() {

    /**
     * Set only by loadAd and set back to null by onInvalidate; the creative-id provider reads this
     * field rather than a captured view.
     */
    private var bannerView: BannerView? = null
    /**
     * Stays null until loadAd runs, so getAdCreativeIdBundle returns null before a load starts.
     */
    private var idsProvider: AdCreativeIdBundleProvider<AppodealInHouseAdCreativeId>? = null
    /**
     * Holds the SDK-initialization subscription so onInvalidate can dispose it before it reaches
     * loadAd.
     */
    private val initDisposable = CompositeDisposable()

    override fun getAdCreativeIdBundle(): AdCreativeIdBundle? {
        return idsProvider?.get()
    }

    protected override fun load(context: Context, adData: AdData) {
        val localExtras = adData.localExtras
        // A missing key or a value of another type both cast to null and take the failure path
        // below.
        val request = localExtras["APPODEAL_REQUEST"] as? BannerRequest
        if (request == null || request.isExpired) {
            SoftAssert.fail("ad request id null or expired")
            notifyBannerFailed(MiteZaErrorCode.ADAPTER_CONFIGURATION_ERROR)
            return
        }
        val sellerId = localExtras["APPODEAL_SELLER_ID"] as? String
        // An empty seller id is rejected the same as a missing one.
        if (sellerId.isNullOrEmpty()) {
            SoftAssert.fail("seller id is null or empty")
            notifyBannerFailed(MiteZaErrorCode.ADAPTER_CONFIGURATION_ERROR)
            return
        }
        // Initialization is asynchronous; results are observed on the main thread because loadAd
        // creates a View, and any initialization error is reported as a configuration failure.
        LazyInitializationsController.INSTANCE
            .ensureSDK(
                LazyInitializationsController.InitializationSDK.APPODEAL,
                createBundle { set(".AppodealInitializer.SELLER_ID", sellerId) }
            )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                loadAd(context, request, localExtras)
            }, {
                notifyBannerFailed(MiteZaErrorCode.ADAPTER_CONFIGURATION_ERROR)
            })
            .addToDisposable(initDisposable)
    }

    private fun loadAd(context: Context, request: BannerRequest, localExtras: Map<String, Any>) {
        // Guards against the initialization callback arriving after the ad was invalidated.
        if (isInvalidated()) {
            SoftAssert.fail("Tried to load banner after invalidation")
            return
        }
        val targetingParams = TargetingParams()
        // set gender
        val gender = getSexFromLocalExtras(localExtras)
        if (gender != null) {
            targetingParams.gender = AppodealUtils.getGender(gender)
        }
        // set birthday
        val yearOfBirth = getYearOfBirthFromExtras(localExtras)
        // A year of zero or below is treated as unset and leaves the targeting field untouched.
        if (yearOfBirth > 0) {
            targetingParams.birthdayYear = yearOfBirth
        }
        // set geo location
        getLocationExtras(localExtras)?.let {
            targetingParams.deviceLocation = it
        }
        // This is a static call on BidMachine, not a setting on this request or view.
        BidMachine.setTargetingParams(targetingParams)

        val bannerView = BannerView(context)
            .apply { listener = BidMachineAdListener() }
        this.bannerView = bannerView
        // The lambda reads this.bannerView at call time, so after onInvalidate it yields null, and
        // before then it reflects the current auction result.
        this.idsProvider = AdCreativeIdBundleProvider { this.bannerView?.let { AppodealInHouseAdCreativeId.fromAuctionResult(it.auctionResult) } }
        // Outcomes arrive through BidMachineAdListener, not through a return value.
        bannerView.load(request)
    }

    override fun onInvalidate() {
        super.onInvalidate()
        // Disposing here stops a pending initialization from going on to call loadAd.
        initDisposable.clear()
        bannerView?.also {
            Views.removeFromParent(it)
            // The listener is detached before destroy so that no callback reaches this invalidated
            // adapter.
            it.listener = null
            it.destroy()
        }
        bannerView = null
    }

    /**
     * The tier name depends on a runtime flag, so it can change between calls.
     */
    override fun getTierName(): String {
        return if (MiteZaParamsProxy.isApplovinBannerMediationV2Enabled())
            "Appodeal Banner MAX HB" else "Appodeal Banner Inhouse HB"
    }

    private inner class BidMachineAdListener : SimpleBannerListener() {

        override fun onAdClicked(banner: BannerView) = notifyBannerClicked()

        /**
         * Expiry and load events are ignored once invalidated, but clicks and load failures are
         * forwarded without that check.
         */
        override fun onAdExpired(banner: BannerView) {
            if (isInvalidated()) return
            notifyBannerFailed(MiteZaErrorCode.NETWORK_EXPIRED)
        }

        /**
         * The BMError is mapped to a MiteZa code by AppodealUtils.
         */
        override fun onAdLoadFailed(banner: BannerView, error: BMError) =
            notifyBannerFailed(AppodealUtils.transformToMiteZaErrorCode(error))

        override fun onAdLoaded(banner: BannerView) {
            if (isInvalidated()) return
            notifyBannerLoaded(banner)
        }

        override fun onAdImpression(ad: BannerView) = Unit

        override fun onAdShown(ad: BannerView) = Unit
    }
}
