/*
 * Adapts the Inneractive SDK to the banner base ad. load checks the server extras for the app and
 * spot ids and makes sure the SDK is initialized with the app id. It then builds a spot with a
 * view unit controller and requests an ad on the io scheduler. The SDK's request callbacks are
 * posted to the main thread: a success wraps the creative in a new RelativeLayout and reports it
 * as loaded, and a failure reports a mapped error code. View events are passed on as click,
 * expand, collapse and leave-app notifications. onInvalidate cancels pending Rx work and tears
 * down the controller and spot, and a request callback that arrives later goes to SoftAssert
 * instead of notifying.
 */
package co.`milavia`.bricks.ads.miteza.banner

import android.content.Context
import android.view.ViewGroup
import android.widget.RelativeLayout

import co.`milavia`.bricks.SoftAssert
import co.`milavia`.bricks.ads.miteza.InneractiveAdCreativeId
import co.`milavia`.bricks.ads.util.InneractiveUtils
import co.`milavia`.bricks.ads.util.getAgeFromLocalExtras
import co.`milavia`.bricks.ads.util.getSexFromLocalExtras
import co.`milavia`.bricks.ads.util.init.LazyInitializationsController
import co.`milavia`.bricks.extras.utils.ThreadsUtils
import co.`milavia`.bricks.rx.threads.AdsSchedulers
import co.`milavia`.bricks.utils.addToDisposable
import co.`milavia`.bricks.utils.bundle.createBundle

import com.common.interfaces.AdCreativeIdBundle
import com.common.interfaces.AdCreativeIdBundleProvider
import com.miteza.adapter.CommonBannerInHouseBaseAd
import com.miteza.error.MiteZaErrorCode
import com.miteza.utils.Views
import com.miteza.view.baseAd.AdData
import com.fyber.inneractive.sdk.external.InneractiveAdRequest
import com.fyber.inneractive.sdk.external.InneractiveAdSpot
import com.fyber.inneractive.sdk.external.InneractiveAdSpotManager
import com.fyber.inneractive.sdk.external.InneractiveAdViewEventsListener
import com.fyber.inneractive.sdk.external.InneractiveAdViewUnitController
import com.fyber.inneractive.sdk.external.InneractiveErrorCode
import com.fyber.inneractive.sdk.external.InneractiveMediationName
import com.fyber.inneractive.sdk.external.InneractiveUnitController

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

internal class InneractiveBanner : CommonBannerInHouseBaseAd(), InneractiveAdSpot.RequestListener, InneractiveAdViewEventsListener {

    /**
     * Holds the SDK-init subscription and the request Completable, so onInvalidate can cancel both
     * with one dispose.
     */
    private val disposable = CompositeDisposable()

    /**
     * The spot and controller are created together in requestAd; both stay null until the SDK is
     * ready, and again after invalidation.
     */
    private var inneractiveAdSpot: InneractiveAdSpot? = null
    private var inneractiveViewController: InneractiveAdViewUnitController? = null

    private var context: Context? = null
    /**
     * Reads the creative id from the spot each time it is asked, so getAdCreativeIdBundle returns
     * null until requestAd has run.
     */
    private var idsProvider: AdCreativeIdBundleProvider<InneractiveAdCreativeId>? = null
    private var adView: ViewGroup? = null

    /**
     * Declares as required the two server extras that load reads.
     */
    override fun fillRequiredServerExtras(requiredServerExtras: MutableList<String>) {
        requiredServerExtras.add("app_id")
        requiredServerExtras.add("spot_id")
    }

    override fun load(context: Context, adData: AdData) {
        val serverExtras = adData.serverExtras
        val localExtras = adData.localExtras

        // An invalidated instance must not start a new load; SoftAssert flags the misuse instead
        // of throwing.
        if (isInvalidated) {
            SoftAssert.fail("Tried to load banner after invalidation")
            return
        }
        this.context = context

        val appId = serverExtras["app_id"]
        val spotId = serverExtras["spot_id"]

        // A missing or empty id fails at once as a configuration error, before the SDK is
        // initialized.
        if (appId.isNullOrEmpty() || spotId.isNullOrEmpty()) {
            notifyBannerFailed(MiteZaErrorCode.ADAPTER_CONFIGURATION_ERROR)
            return
        }

        val bundle = createBundle {
            set("co.`milavia`.bricks.ads.util.init.lazy.InneractiveInitializer.APP_ID", appId)
        }
        LazyInitializationsController.INSTANCE.ensureSDK(LazyInitializationsController.InitializationSDK.INNERACTIVE, bundle)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                requestAd(spotId, localExtras, adData.waterfallRevenue)
            }, {
                // Any initialization error is reported as an internal error, whatever its cause.
                notifyBannerFailed(MiteZaErrorCode.INTERNAL_ERROR)
            }).addToDisposable(disposable)
    }

    private fun requestAd(inneractiveSpotId: String, localExtras: Map<String, Any?>, waterfallRevenue: Double?) {
        inneractiveViewController = InneractiveAdViewUnitController()
        inneractiveViewController!!.setEventsListener(this@InneractiveBanner)

        inneractiveAdSpot = InneractiveAdSpotManager.get().createSpot()
        inneractiveAdSpot!!.setMediationName(InneractiveMediationName.OTHER)
        // The controller is attached before the request so that bindView can later show the
        // response through it.
        inneractiveAdSpot!!.addUnitController(inneractiveViewController)
        inneractiveAdSpot!!.setRequestListener(this)

        idsProvider = AdCreativeIdBundleProvider {
            InneractiveAdCreativeId.fromAd(inneractiveAdSpot, waterfallRevenue)
        }

        val request = InneractiveAdRequest(inneractiveSpotId)

        // Gender is set only when the local extras supply one, and age only when it is positive,
        // so 0 leaves the age unset.
        val sex = getSexFromLocalExtras(localExtras)
        if (sex != null) {
            request.userParams.setGender(InneractiveUtils.getInneractiveGender(sex))
        }

        val age = getAgeFromLocalExtras(localExtras)
        if (age > 0) {
            request.userParams.setAge(age)
        }

        // The request runs on AdsSchedulers.io. onErrorComplete swallows any exception from
        // requestAd, so a throwing request neither crashes nor calls notifyBannerFailed.
        Completable.fromRunnable {
            inneractiveAdSpot!!.requestAd(request)
        }
            .subscribeOn(AdsSchedulers.io)
            .onErrorComplete { true }
            .subscribe()
            .addToDisposable(disposable)
    }

    private fun isInTestMode(testExtra: Any?) = testExtra is Boolean && testExtra == true

    override fun getAdCreativeIdBundle(): AdCreativeIdBundle? {
        return idsProvider?.get()
    }

    override fun onInvalidate() {
        super.onInvalidate()
        disposable.dispose()

        context = null

        // The view is unbound and both listeners are cleared before destroy, so the SDK stops
        // calling back into this instance. The spot is then removed from the manager and the
        // container detached from its parent.
        val inneractiveAdSpot = inneractiveAdSpot
        if (inneractiveAdSpot != null) {
            val adView = adView
            if (adView != null) {
                inneractiveViewController!!.unbindView(adView)
            }
            inneractiveViewController!!.setEventsListener(null)
            inneractiveAdSpot.setRequestListener(null)
            inneractiveViewController!!.destroy()
            inneractiveAdSpot.destroy()
            InneractiveAdSpotManager.get().removeSpot(inneractiveAdSpot)
            Views.removeFromParent(adView)
        }
        this.inneractiveAdSpot = null
        inneractiveViewController = null
        adView = null
    }

    override fun onAdClicked(inneractiveAdSpot: InneractiveAdSpot) {
        notifyBannerClicked()
    }

    /**
     * Impressions and display errors are not forwarded to the base ad.
     */
    override fun onAdImpression(inneractiveAdSpot: InneractiveAdSpot) {

    }

    override fun onAdWillOpenExternalApp(inneractiveAdSpot: InneractiveAdSpot) {
        notifyLeaveApplication()
    }

    override fun onAdEnteredErrorState(inneractiveAdSpot: InneractiveAdSpot, adDisplayError: InneractiveUnitController.AdDisplayError) {

    }

    override fun onAdExpanded(inneractiveAdSpot: InneractiveAdSpot) {
        notifyBannerExpanded()
    }

    override fun onAdResized(inneractiveAdSpot: InneractiveAdSpot) {
    }

    override fun onAdCollapsed(inneractiveAdSpot: InneractiveAdSpot) {
        notifyBannerCollapsed()
    }

    override fun onAdWillCloseInternalBrowser(inneractiveAdSpot: InneractiveAdSpot) {
    }

    override fun onInneractiveFailedAdRequest(inneractiveAdSpot: InneractiveAdSpot, inneractiveErrorCode: InneractiveErrorCode) {
        // Posted to the main thread so the invalidation check and the notification run there
        // whatever thread the SDK used.
        ThreadsUtils.postOnMainThread {
            if (isInvalidated) {
                SoftAssert.fail("Tried to success banner after invalidation")
                return@postOnMainThread
            }
            notifyBannerFailed(InneractiveUtils.getMiteZaErrorCode(inneractiveErrorCode))
        }
    }

    override fun onInneractiveSuccessfulAdRequest(inneractiveAdSpot: InneractiveAdSpot) {
        ThreadsUtils.postOnMainThread {
            if (isInvalidated) {
                SoftAssert.fail("Tried to success banner after invalidation")
                return@postOnMainThread
            }

            // Each success builds a new container and keeps it in adView, so onInvalidate can
            // unbind and detach it.
            adView = RelativeLayout(context)
            inneractiveViewController!!.bindView(adView)
            notifyBannerLoaded(adView)
        }
    }
}
