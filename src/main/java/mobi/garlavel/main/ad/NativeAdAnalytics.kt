/*
 * Turns native ad lifecycle callbacks into analytics events and measures how long requests take.
 * It keeps two timers: one per network attempt, started in onNativeAdNetworkRequested and consumed
 * by the loaded, failed or timed-out callback for the same ad object, and one per placement key,
 * started in onNativeAdRequested and consumed by onNativeAdLoaded or onNativeAdFailed. A start
 * must be recorded before its matching end callback; otherwise computeLoadDuration soft-fails and
 * the timed event is skipped. Clicks, impressions and revenue carry no timing and are forwarded
 * with feed category, placement and ad unit details, and impressions may also go to the fraud
 * sensor.
 */
package mobi.garlavel.main.ad

import android.os.SystemClock
import co.`milavia`.bricks.SoftAssert
import co.`milavia`.bricks.ads.AdType
import co.`milavia`.bricks.ads.FraudSensorInfo
import co.`milavia`.bricks.ads.manager.IFraudSensorManager
import com.common.interfaces.AdCreativeIdBundle
import com.common.interfaces.ICustomEventNative
import com.common.interfaces.NativeAdEventsListener
import com.common.interfaces.NativeAdType
import com.common.interfaces.NativeErrorInfo
import com.common.models.NativeRevenueData
import dagger.Lazy
import java.util.Locale
import java.util.WeakHashMap
import javax.inject.Inject
import mobi.garlavel.ads.criterions.FraudSensorCriterion
import mobi.garlavel.analytics.inner.monetization.AdInnerEventsTracker
import mobi.garlavel.analytics.logs.LogsFacade
import mobi.garlavel.app.settings.analytics.GarlaVelExperimentsAnalytics
import mobi.garlavel.gallery.TrackingValueProvider
import timber.log.Timber

class NativeAdAnalytics @Inject constructor(
    private val adEventsTracker: AdInnerEventsTracker,
    private val trackingValueProvider: TrackingValueProvider,
    private val fraudSensorCriterion: FraudSensorCriterion,
    private val fraudSensorManager: Lazy<IFraudSensorManager>,
    private val experimentsAnalytics: GarlaVelExperimentsAnalytics,
    private val logsFacade: LogsFacade,
) : NativeAdEventsListener {

    /**
     * Weak keys let an entry disappear once its ad object is garbage collected, so an ad that
     * never reports back does not keep its start time alive.
     */
    private val loadStartTimes = WeakHashMap<ICustomEventNative, Long?>()
    /**
     * Keyed by a placement or ad unit string, with null allowed; a consumed entry is set to null
     * rather than removed.
     */
    private val placementLoadStartTimes = WeakHashMap<String?, Long?>()

    /**
     * Returns the uptime elapsed since the given start: a start of 1000 and a current uptime of
     * 1350 give 350 ms. A null start means no matching start was recorded, so it raises a soft
     * assertion and returns null, and callers skip their event.
     */
    private fun computeLoadDuration(loadStartTimeInMillis: Long?): Long? {
        if (loadStartTimeInMillis == null) {
            SoftAssert.fail("load time should include this customEventNative")
            return null
        }

        // The stored starts come from the same clock, so the interval should never be negative; a
        // negative value is still returned after the soft assertion.
        val interval = SystemClock.uptimeMillis() - loadStartTimeInMillis
        SoftAssert.assertTrue("Interval can't be negative. Interval = $interval", interval >= 0)

        return interval
    }

    /**
     * Removes the start so each attempt is measured once; a second end callback for the same ad
     * finds nothing and is skipped.
     */
    private fun takeLoadDuration(customEventNative: ICustomEventNative): Long? =
        computeLoadDuration(loadStartTimes.remove(customEventNative))

    /**
     * apply runs after the duration is computed and then clears the entry, so a repeat end
     * callback for the placement sees null.
     */
    private fun takePlacementLoadDuration(placement: String?): Long? =
        computeLoadDuration(placementLoadStartTimes[placement]).apply {
            placementLoadStartTimes[placement] = null
        }

    private fun log(msg: String) {
        Timber.tag("InHouseNativeAdsAnalytics").d(msg)
    }

    /**
     * Returns true once the impression is passed to the fraud sensor manager. It returns null when
     * the bundle is not fraud sensor info, lacks the required parameters, or the feature is off,
     * and it never returns false.
     */
    private fun trackFraudImpression(info: AdCreativeIdBundle?): Boolean? {
        if (info !is FraudSensorInfo) return null
        if (!info.hasRequiredParams()) return null
        if (!fraudSensorCriterion.isFraudSensorEnabled()) return null

        fraudSensorManager.get().trackImpression(
            "com.example.app", info, AdType.NATIVE
        )

        return true
    }

    /**
     * Drops all pending timers; any end callback that arrives afterwards soft-fails and emits no
     * timed event.
     */
    override fun onNativeAdCleared() {
        placementLoadStartTimes.clear()
        loadStartTimes.clear()
    }

    override fun onNativeAdClicked(
        customEventNative: ICustomEventNative?,
        adType: NativeAdType,
        tierName: String
    ) {
        val info = customEventNative?.adCreativeIdBundle
        log("onNativeAdClicked: $tierName")

        // The source name falls back to "native" when the ad or its source type is missing.
        adEventsTracker.trackAdTapped(
            adType = customEventNative?.nativeAdSourceType?.sourceName ?: "native",
            tierName = tierName,
            feedName = trackingValueProvider.category,
            adId = info?.toStringReport(),
            bidId = info?.adBidId,
            placement = customEventNative?.adPlacement,
            adUnit = customEventNative?.cacheAdUnit,
        )
    }

    override fun onNativeAdFailed(errorInfo: NativeErrorInfo) {
        // The placement timer is looked up by the error's ad unit, so it matches only when
        // onNativeAdRequested used that same string.
        val loadDuration = takePlacementLoadDuration(errorInfo.cacheAdUnit)

        log("onNativeAdFailed: ${errorInfo.nativeErrorCode} ${errorInfo.nativeErrorCode.name}")
        // Without a recorded start, the failure is logged but not tracked.
        if (loadDuration == null) return
        log("onNativeAdFailed: ${errorInfo.nativeErrorCode.name}")

        adEventsTracker.trackAdAttemptFailure(
            adType = errorInfo.adSourceType?.sourceName ?: "native",
            tookMs = loadDuration,
            errorMessage = errorInfo.toString(),
            adUnit = errorInfo.cacheAdUnit,
        )
    }

    override fun onNativeAdImpressed(
        customEventNative: ICustomEventNative,
        adType: NativeAdType,
        tierName: String,
        adCreativeIdBundle: AdCreativeIdBundle?
    ) {
        // Fraud reporting runs first so its outcome, true or null, can be attached to the viewed
        // event.
        val fraudImpressionTracked = trackFraudImpression(adCreativeIdBundle)

        log("Track Ad Viewed: $tierName")

        adEventsTracker.trackAdViewed(
            adType = customEventNative.nativeAdSourceType.sourceName,
            tierName = tierName,
            feedName = trackingValueProvider.category,
            fraudSensorTracked = fraudImpressionTracked,
            placement = customEventNative.adPlacement,
            adId = adCreativeIdBundle?.toStringReport(),
            adUnit = customEventNative.cacheAdUnit
        )
    }

    override fun onNativeAdLoaded(
        customEventNative: ICustomEventNative,
        adType: NativeAdType,
        tierName: String
    ) {
        val fraudDetectionReport = customEventNative.adCreativeIdBundle?.toStringReport()
        val creativeIdBundle = customEventNative.adCreativeIdBundle
        // Two independent events may fire: the per-network request result, then the overall
        // placement attempt keyed by ad unit. Either one is skipped if its timer was not started.
        takeLoadDuration(customEventNative)?.let { loadDuration ->

            log("onNativeAdLoaded: $tierName $loadDuration - track Ad Requested OK")
            adEventsTracker.trackAdRequestedOk(
                adType = customEventNative.nativeAdSourceType.sourceName,
                tierName = tierName,
                tookMs = loadDuration,
                adId = fraudDetectionReport,
                bidId = creativeIdBundle?.adBidId,
                placement = customEventNative.adPlacement,
                adUnit = customEventNative.cacheAdUnit,
            )
        }
        takePlacementLoadDuration(customEventNative.cacheAdUnit)?.let { loadDuration ->

            adEventsTracker.trackAdAttemptSuccess(
                adType = customEventNative.nativeAdSourceType.sourceName,
                tierName = tierName,
                tookMs = loadDuration,
                adId = fraudDetectionReport,
                bidId = creativeIdBundle?.adBidId,
                placement = customEventNative.adPlacement,
                adUnit = customEventNative.cacheAdUnit,
            )
        }
    }

    override fun onNativeAdNetworkFailed(
        customEventNative: ICustomEventNative,
        adType: NativeAdType,
        tierName: String,
        errorInfo: NativeErrorInfo
    ) {
        val loadDuration = takeLoadDuration(customEventNative)
        // The return inside let exits the whole method. The timer has already been removed, so an
        // empty tier name discards the measurement without an event.
        loadDuration?.let { interval ->
            if (tierName.isEmpty()) return

            log("onNativeAdNetworkFailed $tierName ${errorInfo.detailMessage}")

            val creativeIdBundle = customEventNative.adCreativeIdBundle
            adEventsTracker.trackAdRequestedFail(
                adType = customEventNative.nativeAdSourceType.sourceName,
                tierName = tierName,
                tookMs = interval,
                errorMessage = errorInfo.toString(),
                adId = creativeIdBundle?.toStringReport(),
                bidId = creativeIdBundle?.adBidId,
                placement = customEventNative.adPlacement,
                adUnit = customEventNative.cacheAdUnit,
            )
        }
    }

    override fun onNativeAdNetworkRequested(
        customEventNative: ICustomEventNative,
        adType: NativeAdType,
        tierName: String
    ) {
        log("onNativeAdNetworkRequested $tierName")

        // Requesting again for the same ad object overwrites the earlier start.
        loadStartTimes[customEventNative] = SystemClock.uptimeMillis()
    }

    override fun onNativeAdNetworkTimed(
        customEventNative: ICustomEventNative,
        adType: NativeAdType,
        tierName: String
    ) {
        val loadDuration = takeLoadDuration(customEventNative)
        // The same rule as for network failure applies: the timer is consumed first, and an empty
        // tier name produces no event.
        loadDuration?.let { interval ->
            if (tierName.isEmpty()) return

            log("onNativeAdNetworkTimed $tierName")

            val creativeIdBundle = customEventNative.adCreativeIdBundle
            adEventsTracker.trackAdRequestedTimedout(
                adType = customEventNative.nativeAdSourceType.sourceName,
                tierName = tierName,
                tookMs = interval,
                adId = creativeIdBundle?.toStringReport(),
                bidId = creativeIdBundle?.adBidId,
                placement = customEventNative.adPlacement,
                adUnit = customEventNative.cacheAdUnit,
            )
        }
    }

    override fun onNativeAdRequested(placement: String?) {
        log("onNativeAdRequested")
        // A repeat request for the same placement resets its start time.
        placementLoadStartTimes[placement] = SystemClock.uptimeMillis()
    }

    override fun onNativeAdRevenue(
        customEventNative: ICustomEventNative?,
        tierName: String?,
        adCreativeIdBundle: AdCreativeIdBundle?,
        nativeRevenueData: NativeRevenueData?,
        adSource: String?
    ) {
        // A missing bundle or rate counts as zero revenue and is still tracked; only a negative
        // rate is sent to the precision log and stops here.
        val currencyRate = adCreativeIdBundle?.revenuePerView ?: 0.0
        if (currencyRate < 0) {
            logsFacade.unsupportedPrecision("-1", tierName, null)
            return
        }

        // Source name priority is the ad object's source type, then the explicit adSource, then
        // the bundle's source type, and otherwise the lowercase name of the native ad type.
        val sourceName = when {
            customEventNative != null -> customEventNative.nativeAdSourceType.sourceName
            adSource != null -> adSource
            adCreativeIdBundle != null -> adCreativeIdBundle.nativeAdSourceType
            else -> AdType.NATIVE.toString().lowercase(Locale.ROOT)
        }

        adEventsTracker.trackAdRevenue(
            type = sourceName,
            tier = tierName,
            revenue = currencyRate,
            feedName = trackingValueProvider.category,
            maxBidPrice = nativeRevenueData?.maxBidPrice?.let { it / 1000 },
            maxBidPriceLastAction = nativeRevenueData?.maxBidPriceLastAction?.let { it / 1000 },
            experiments = experimentsAnalytics.getAllEnabledExperiments(),
            placement = customEventNative?.adPlacement,
            adUnit = customEventNative?.cacheAdUnit,
        )
    }

}
