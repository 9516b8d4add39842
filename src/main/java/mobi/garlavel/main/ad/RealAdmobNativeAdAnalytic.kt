/*
 * Records timing and outcome analytics for native ad loads and passes them to the inner events
 * tracker. onNativeAdRequested stamps the current uptime for each ad object in a weak map. The
 * loaded, failed and timed-out callbacks remove that stamp and turn it into an elapsed tookMs
 * before reporting. The revenue, tap and view callbacks need no stamp. A completion callback
 * without an earlier request stamp raises a soft failure and reports nothing. Raw tier names are
 * reduced to one of two fixed labels by resolveTierName.
 */
package mobi.garlavel.main.ad

import android.os.SystemClock
import co.`milavia`.bricks.SoftAssert
import co.`milavia`.bricks.ads.admob_native.AdmobNativeAdAnalytic
import com.common.interfaces.ICustomEventNative
import com.common.interfaces.NativeAdType
import com.common.interfaces.NativeErrorInfo
import com.miteza.native_ad.CustomEventNative
import com.google.android.gms.ads.AdValue
import java.util.WeakHashMap
import mobi.garlavel.ads.report.NativeReportListener
import mobi.garlavel.analytics.inner.monetization.AdInnerEventsTracker
import mobi.garlavel.app.settings.analytics.GarlaVelExperimentsAnalytics
import mobi.garlavel.gallery.TrackingValueProvider

class RealAdmobNativeAdAnalytic(
    private val adInnerEventsTracker: AdInnerEventsTracker,
    private val nativeAdPlacement: String,
    private val adType: String,
    private val experimentsAnalytics: GarlaVelExperimentsAnalytics,
    private val trackingValueProvider: TrackingValueProvider,
    private val nativeAdReportWatcher: NativeReportListener,
) : AdmobNativeAdAnalytic {

    /**
     * Keys are held weakly, so a request whose completion never arrives does not keep its ad
     * object alive. Each value is SystemClock.uptimeMillis() taken at request time.
     */
    private val adRequestHashMap = WeakHashMap<ICustomEventNative, Long>()

    /**
     * Returns elapsed uptime since the stamp, for example a stamp of 10 000 and a current uptime
     * of 10 850 give 850. A missing stamp gives a soft failure and null. Uptime is monotonic, so
     * wall-clock changes do not shift the result.
     */
    private fun calculateIntervalMs(loadStartTimeInMillis: Long?): Long? {
        if (loadStartTimeInMillis == null) {
            SoftAssert.fail("load time should include this customEventNative")
            return null
        }
        val interval = SystemClock.uptimeMillis() - loadStartTimeInMillis
        // This check only reports; the value is returned either way.
        SoftAssert.assertTrue("Interval can't be negative. Interval = $interval", interval >= 0)
        return interval
    }

    /**
     * Using remove reads and clears the stamp in one step, so a second completion for the same
     * object finds null and is dropped.
     */
    private fun removeLoadIntervalMs(customEventNative: ICustomEventNative): Long? =
        calculateIntervalMs(adRequestHashMap.remove(customEventNative))

    override fun onNativeAdFailed(
        customEventNative: ICustomEventNative,
        nativeErrorInfo: NativeErrorInfo,
        tierName: String?
    ) {
        // Despite its name, this holds the elapsed interval, not a start time.
        val loadStartTimeMillis = removeLoadIntervalMs(customEventNative)
        if (loadStartTimeMillis == null) {
            SoftAssert.fail("Couldn't calculate tookMs for $customEventNative")
            return
        }

        // Both failure events carry the same tookMs and error text, but only the second one
        // carries a tier.
        adInnerEventsTracker.trackAdAttemptFailure(
            adType = adType,
            tookMs = loadStartTimeMillis,
            errorMessage = nativeErrorInfo.toString(),
            placement = nativeAdPlacement,
        )
        adInnerEventsTracker.trackAdRequestedFail(
            adType = adType,
            tierName = resolveTierName(tierName),
            tookMs = loadStartTimeMillis,
            errorMessage = nativeErrorInfo.toString(),
            placement = nativeAdPlacement,
        )
    }

    override fun onNativeAdLoaded(customEventNative: ICustomEventNative, adId: String?, tierName: String?) {
        val loadStartTimeMillis = removeLoadIntervalMs(customEventNative)
        if (loadStartTimeMillis == null) {
            SoftAssert.fail("Couldn't calculate tookMs for $customEventNative")
            return
        }

        // The report listener always gets the fixed AdmobNative type and is notified before the
        // two tracker events.
        nativeAdReportWatcher.onNativeAdLoaded(
            customEventNative = customEventNative,
            adType = NativeAdType.AdmobNative,
            tierName = resolveTierName(tierName),
        )
        adInnerEventsTracker.trackAdRequestedOk(
            adType = adType,
            tierName = resolveTierName(tierName),
            tookMs = loadStartTimeMillis,
            adId = adId,
            placement = nativeAdPlacement,
        )
        adInnerEventsTracker.trackAdAttemptSuccess(
            adType = adType,
            tierName = resolveTierName(tierName),
            tookMs = loadStartTimeMillis,
            adId = adId,
            placement = nativeAdPlacement,
        )
    }

    /**
     * Only one request is expected to be outstanding at a time. If stamps remain, the soft failure
     * lists their class names, but the new stamp is still stored beside them. A repeated request
     * for the same object overwrites its earlier stamp.
     */
    override fun onNativeAdRequested(customEventNative: CustomEventNative) {
        if (adRequestHashMap.isNotEmpty()) {
            val existingButNotReceivedCompleteEvents =
                adRequestHashMap.keys.joinToString(",") { it.javaClass.simpleName }
            SoftAssert.fail(
                "Requested more than 1 native ad at the same time, requested = ${customEventNative.javaClass.simpleName} have = $existingButNotReceivedCompleteEvents"
            )
        }
        adRequestHashMap[customEventNative] = SystemClock.uptimeMillis()
    }

    override fun onNativeAdRevenue(adValue: AdValue, tierName: String?) {
        // valueMicros is reported only for known precision types; UNKNOWN and any other value end
        // the call without an event.
        val value = when (adValue.precisionType) {
            AdValue.PrecisionType.UNKNOWN -> {
                SoftAssert.fail("Native precision type is UNKNOWN, original value: ${adValue.valueMicros.toDouble()}")
                return
            }
            // Estimated, publisher-provided and precise values all pass through unchanged, and the
            // precision itself is not forwarded.
            AdValue.PrecisionType.ESTIMATED, AdValue.PrecisionType.PUBLISHER_PROVIDED -> adValue.valueMicros
            AdValue.PrecisionType.PRECISE -> adValue.valueMicros
            else -> {
                SoftAssert.fail("Precision type for Native is not correct")
                return
            }
        }
        // The amount is converted from micros, for example 1 250 000 micros becomes 1.25.
        adInnerEventsTracker.trackAdRevenue(
            tier = resolveTierName(tierName),
            type = adType,
            feedName = trackingValueProvider.category,
            revenue = value.toDouble() / 1_000_000,
            experiments = experimentsAnalytics.getAllEnabledExperiments(),
            placement = nativeAdPlacement,
        )
    }

    override fun onNativeAdTapped(tierName: String?) {
        adInnerEventsTracker.trackAdTapped(
            tierName = resolveTierName(tierName),
            adType = adType,
            feedName = trackingValueProvider.category,
            placement = nativeAdPlacement,
        )
    }

    /**
     * No tier name reaches this callback, so the timeout event always uses the default label.
     */
    override fun onNativeAdTimed(customEventNative: ICustomEventNative) {
        val loadStartTimeMillis = removeLoadIntervalMs(customEventNative)
        if (loadStartTimeMillis == null) {
            SoftAssert.fail("Couldn't calculate tookMs for $customEventNative")
            return
        }

        adInnerEventsTracker.trackAdRequestedTimedout(
            adType = adType,
            tierName = ADMOB_TIER_NAME,
            tookMs = loadStartTimeMillis,
            placement = nativeAdPlacement
        )
    }

    /**
     * An impression needs no request stamp. If adCreativeIdBundle is null, the tracker gets a null
     * adId.
     */
    override fun onNativeAdViewed(customEventNative: ICustomEventNative, tierName: String?) {
        nativeAdReportWatcher.onNativeAdImpressed(
            customEventNative = customEventNative,
            adType = NativeAdType.AdmobNative,
            tierName = resolveTierName(tierName),
            adCreativeIdBundle = customEventNative.adCreativeIdBundle,
        )
        adInnerEventsTracker.trackAdViewed(
            tierName = resolveTierName(tierName),
            adType = adType,
            feedName = trackingValueProvider.category,
            placement = nativeAdPlacement,
            adId = customEventNative.adCreativeIdBundle?.toStringReport(),
        )
    }

    /**
     * Matching is an exact string comparison against the two adapter class names. Anything else,
     * null included, gets ADMOB_TIER_NAME.
     */
    private fun resolveTierName(tierName: String?): String =
        when (tierName) {
            FACEBOOK_ADAPTER_CLASS_NAME,
            FACEBOOK_MEDIATION_ADAPTER_CLASS_NAME ->
                FACEBOOK_NATIVE_TIER_NAME
            else -> ADMOB_TIER_NAME
        }

    private companion object {
        const val FACEBOOK_ADAPTER_CLASS_NAME = "com.google.ads.mediation.facebook.FacebookAdapter"

        const val FACEBOOK_MEDIATION_ADAPTER_CLASS_NAME = "com.google.ads.mediation.facebook.FacebookMediationAdapter"

        const val FACEBOOK_NATIVE_TIER_NAME = "Facebook Native Admob S2S HB"

        const val ADMOB_TIER_NAME = "Admob Native Admob S2S HB"
    }
}
