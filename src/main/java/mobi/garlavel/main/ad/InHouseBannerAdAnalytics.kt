/*
 * Records banner-ad analytics: it times each load from two request callbacks, reports first clicks
 * and views, and can report a fraud-sensor impression. Request callbacks store start times in weak
 * maps keyed by the banner view. The loaded, failed and timed-out callbacks take those entries out
 * to work out durations for the tracker events. So for a given view, a request callback has to
 * come before its outcome callback, or no duration event is sent. Click state is also kept per
 * view, and each new load clears it.
 */
package mobi.garlavel.main.ad

import android.os.SystemClock
import android.view.View
import co.`milavia`.bricks.SoftAssert
import co.`milavia`.bricks.ads.AdAnalyticData
import co.`milavia`.bricks.ads.AdType
import co.`milavia`.bricks.ads.BannerAdListener
import co.`milavia`.bricks.ads.FraudSensorInfo
import co.`milavia`.bricks.ads.manager.IFraudSensorManager
import com.common.interfaces.AdCreativeIdBundle
import com.miteza.controller.AdViewController
import com.miteza.error.MiteZaErrorCode
import com.miteza.error.MiteZaErrorInfo
import com.miteza.view.MiteZaView
import dagger.Lazy
import mobi.garlavel.ads.criterions.FraudSensorCriterion
import mobi.garlavel.analytics.inner.monetization.AdInnerEventsTracker
import timber.log.Timber
import java.util.WeakHashMap

internal class InHouseBannerAdAnalytics(
    private val adInnerEventsTracker: AdInnerEventsTracker,
    private val fraudSensorCriterion: FraudSensorCriterion,
    private val fraudSensorManager: Lazy<IFraudSensorManager>,
) : BannerAdListener {

    /**
     * Start times written by onBannerKeywordsRequested and read back through getLoadingDuration.
     * Keys are weak, so an entry goes away once its view is no longer strongly reachable
     * elsewhere. networkRequestTimes works the same way for the network-request start.
     */
    private val keywordsRequestTimes = WeakHashMap<View?, Long>()
    private val networkRequestTimes = WeakHashMap<View?, Long>()

    /**
     * Only key presence matters. A view's key is present from its first tracked click until the
     * next onBannerLoaded for that view.
     */
    private val clickedBanners = WeakHashMap<View?, Boolean>()

    override fun onBannerKeywordsRequested(adAnalyticData: AdAnalyticData) {
        logDebug("onBannerKeywordsRequested")
        val view = adAnalyticData.view
        // A second keywords request for the same view before it finishes overwrites the first, so
        // timing restarts from the later request.
        keywordsRequestTimes[view] = SystemClock.uptimeMillis()
    }

    override fun onBannerLoaded(adAnalyticData: AdAnalyticData) {
        //reset "clicked" state on ad update
        clickedBanners.remove(adAnalyticData.view)

        // Reading the duration removes the stored start time, so a second outcome callback for the
        // same view gets null and sends nothing. For example, a network request at uptime 10_000
        // ms and a load at 10_450 gives 450.
        val requestDuration = getNetworkRequestDuration(adAnalyticData)

        requestDuration?.let {
            logDebug("onBannerLoaded: Ad Requested $adAnalyticData")
            adInnerEventsTracker.trackAdRequestedOk(
                "banner",
                adAnalyticData.tierName,
                requestDuration,
                adAnalyticData.adCreativeIdBundle?.toStringReport(),
                adAnalyticData.adCreativeIdBundle?.adBidId
            )
        }

        // Measured from the keywords request rather than the network request, so this covers the
        // whole attempt and is at least as long as requestDuration when both are present.
        val loadingDuration = getLoadingDuration(adAnalyticData)
        loadingDuration?.let {
            logDebug("onBannerLoaded: Ad Attempt $adAnalyticData")
            adInnerEventsTracker.trackAdAttemptSuccess(
                "banner",
                adAnalyticData.tierName,
                loadingDuration,
                adId = adAnalyticData.adCreativeIdBundle?.toStringReport(),
                bidId = adAnalyticData.adCreativeIdBundle?.adBidId
            )
        }
    }

    override fun onBannerFailed(adAnalyticData: AdAnalyticData) {
        logDebug("onBannerFailed $adAnalyticData")
        // Failures whose error is not MiteZaErrorInfo return before getLoadingDuration, so the
        // keywords start time for that view stays stored.
        val error = (adAnalyticData.error as? MiteZaErrorInfo) ?: return
        val loadingDuration = getLoadingDuration(adAnalyticData) ?: return

        adInnerEventsTracker.trackAdAttemptFailure(
            "banner",
            loadingDuration,
            error.toString()
        )
    }

    override fun onBannerClicked(adAnalyticData: AdAnalyticData) {
        // Only the first click per view is sent. The view is marked after tracking, and
        // onBannerLoaded clears the mark, so the next ad in the same view can be counted again.
        val viewIsClickedAlready = clickedBanners.containsKey(adAnalyticData.view)
        // we need to track only the first click
        if (viewIsClickedAlready) return

        logDebug("onBannerClicked $adAnalyticData")
        adInnerEventsTracker.trackAdTapped(
            "banner",
            adAnalyticData.tierName,
            adId = adAnalyticData.adCreativeIdBundle?.toStringReport(),
            bidId = adAnalyticData.adCreativeIdBundle?.adBidId
        )
        clickedBanners[adAnalyticData.view] = true
    }

    override fun onBannerShown(adAnalyticData: AdAnalyticData) {
        logDebug("onBannerShown ${adAnalyticData.tierName}")
        // This is true when a fraud-sensor impression was reported and null otherwise. It is
        // passed on unchanged.
        val fraudSensorImpressionTracked = trackFraudSensorImpression(adAnalyticData.adCreativeIdBundle)
        adInnerEventsTracker.trackAdViewed(
            "banner",
            adAnalyticData.tierName,
            fraudSensorTracked = fraudSensorImpressionTracked,
            adId = adAnalyticData.adCreativeIdBundle?.toStringReport()
        )
    }

    override fun onBannerNetworkRequested(adAnalyticData: AdAnalyticData) {
        logDebug("onBannerNetworkRequested $adAnalyticData")
        val view = adAnalyticData.view
        networkRequestTimes[view] = SystemClock.uptimeMillis()
    }

    override fun onBannerNetworkFailed(adAnalyticData: AdAnalyticData) {
        val error = (adAnalyticData.error as? MiteZaErrorInfo) ?: return
        // The duration is read, which consumes the start time, before the tier check. A null or
        // empty tier therefore still clears the stored time but sends no event.
        val requestDuration = getNetworkRequestDuration(adAnalyticData) ?: return
        val tierName = adAnalyticData.tierName
        if (tierName.isNullOrEmpty()) return

        logDebug("onBannerNetworkFailed, creativeId:" + adAnalyticData.adCreativeIdBundle?.toStringReport() + " " + adAnalyticData)

        adInnerEventsTracker.trackAdRequestedFail(
            "banner",
            adAnalyticData.tierName,
            requestDuration,
            adAnalyticData.adCreativeIdBundle?.toStringReport(),
            adAnalyticData.adCreativeIdBundle?.adBidId,
            error.detailMessage
        )
    }

    override fun onBannerNetworkTimed(adAnalyticData: AdAnalyticData) {
        // No error-type check here; as in onBannerNetworkFailed, the start time is consumed before
        // a blank tier causes an early return.
        val requestDuration = getNetworkRequestDuration(adAnalyticData) ?: return
        val tierName = adAnalyticData.tierName
        if (tierName.isNullOrEmpty()) return

        logDebug("onBannerNetworkTime, creativeId:" + adAnalyticData.adCreativeIdBundle?.toStringReport() + " " + adAnalyticData)

        adInnerEventsTracker.trackAdRequestedTimedout(
            "banner",
            adAnalyticData.tierName,
            requestDuration,
            adAnalyticData.adCreativeIdBundle?.toStringReport(),
            adAnalyticData.adCreativeIdBundle?.adBidId
        )
    }

    private fun getNetworkRequestDuration(adAnalyticData: AdAnalyticData, errorCode: MiteZaErrorCode? = null): Long? =
        measureElapsed(networkRequestTimes, adAnalyticData, errorCode)

    private fun getLoadingDuration(adAnalyticData: AdAnalyticData, errorCode: MiteZaErrorCode? = null): Long? =
        measureElapsed(keywordsRequestTimes, adAnalyticData, errorCode)

    /**
     * Only MiteZaView banners are timed. Other views always yield null, so no request or attempt
     * event is sent for them. A missing start time soft-fails, naming the adapter, and also yields
     * null.
     */
    private fun measureElapsed(loadStartMap: MutableMap<View?, Long>, adAnalyticData: AdAnalyticData, errorCode: MiteZaErrorCode?): Long? {
        // Entries for views that are not MiteZaView are never removed here. They stay until their
        // view is collected.
        if (adAnalyticData.view is MiteZaView) {
            val loadTime: Long? = loadStartMap.remove(adAnalyticData.view)
            if (loadTime != null) {
                // uptimeMillis is monotonic, so with a recorded start the result should be zero or
                // more. For example, start 5_000 and now 5_320 gives 320.
                return (SystemClock.uptimeMillis() - loadTime)
                    .also { SoftAssert.assertTrue("Interval can't be negative. Interval = $it", it >= 0L) }
            } else {
                val description = StringBuilder("load time should include this banner")
                // The cast matches the is-check above. The adapter name is added only when the
                // view has a controller and an adapter name.
                with(adAnalyticData.view as MiteZaView) {
                    adViewController?.getCustomEventClassName()?.let {
                        description.append(" CustomEventClassName = $it")
                    }
                }
                if (errorCode != null) {
                    description.append(" errorCode = $errorCode")
                }
                SoftAssert.fail(description.toString())
            }
        }
        return null
    }

    /**
     * The secondary adapter name is preferred over the primary one. The result is null if neither
     * is set.
     */
    private fun AdViewController.getCustomEventClassName(): String? =
        secondaryAdData?.adapterName ?: primaryAdData?.adapterName

    private fun logDebug(msg: String) {
        Timber.tag("InHouseBannerAdsAnalytics").d(msg)
    }

    /**
     * There are three gates, checked in order: the bundle type, its parameters, then the feature
     * flag. Any failed gate returns null, not false. The manager is fetched from the Lazy only
     * after all three pass, so it is first created on the first eligible impression.
     */
    private fun trackFraudSensorImpression(creativeIdBundle: AdCreativeIdBundle?): Boolean? {
        if (creativeIdBundle !is FraudSensorInfo) return null

        if (!creativeIdBundle.hasRequiredParams()) return null

        if (!fraudSensorCriterion.isFraudSensorEnabled()) return null

        logDebug("trackFraudSensorImpression ${creativeIdBundle.toStringReport()}")

        fraudSensorManager.get().trackImpression(
            "com.example.app",
            creativeIdBundle,
            AdType.BANNER
        )

        return true
    }

}
