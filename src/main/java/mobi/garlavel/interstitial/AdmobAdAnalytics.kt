/*
 * Turns interstitial, app-open and rewarded ad callbacks into analytics events and logs. Each
 * event resolves a tier name from the placement, the ad type and an adapter class name or unit id,
 * then passes it to the inner events tracker. Load times depend on shared state.
 * onAdmobAdNetworkRequested stamps networkRequestTime, and the loaded, failed and timed-out
 * callbacks measure from that stamp and then reset it to zero, so each request must be followed by
 * exactly one of them. A separate progress start stamp drives the on-start load time log, which is
 * written when the ad is shown or fails.
 */
package mobi.garlavel.interstitial

import android.os.SystemClock
import co.`milavia`.bricks.SoftAssert
import co.`milavia`.bricks.app.logs.logAdOnStart
import com.applovin.mediation.MaxAd
import javax.inject.Inject
import mobi.garlavel.analytics.inner.monetization.AdInnerEventsTracker
import mobi.garlavel.analytics.logs.LogsFacade
import mobi.garlavel.app.settings.analytics.GarlaVelExperimentsAnalytics
import mobi.garlavel.interstitial.onstart.AdmobAppOpenExperimentManager
import mobi.garlavel.interstitial.separatedActivity.admob.appopen.AppOpenSeparatedActivityConfig
import mobi.garlavel.interstitial.separatedActivity.max.MaxInterstitialSeparatedActivityConfig
import timber.log.Timber

class AdmobAdAnalytics @Inject constructor(
    private val eventsTracker: AdInnerEventsTracker,
    private val logsFacade: LogsFacade,
    private val experimentsAnalytics: GarlaVelExperimentsAnalytics,
    private val appOpenExperimentManager: AdmobAppOpenExperimentManager,
    private val appOpenSeparatedActivityConfig: AppOpenSeparatedActivityConfig,
    private val maxInterstitialSeparatedActivityConfig: MaxInterstitialSeparatedActivityConfig
) {

    /**
     * Uptime of the pending network request. A value of 0 means no request is pending, and both
     * the duplicate-request assertion and calculateLoadTime rely on that.
     */
    private var networkRequestTime: Long = 0L
    /**
     * Wall-clock time set by onAdmobAdProgressStarted. While it is 0, reportOnStartLoadTime logs
     * nothing.
     */
    private var progressStartTime: Long = 0L

    /**
     * Picks the tier name sent with events. With MAX interstitials enabled at on_start, the unit
     * id itself is the name, or "APPLOVIN_EXCHANGE Interstitial MAX" when it is null. Otherwise,
     * rewarded_interstitial always gets the rewarded name. App_open and every other type map known
     * adapter class names to a network-specific name and fall back to the Admob default.
     */
    private fun resolveTierName(adUnitId: String?, adType: String, adPlacement: String): String =
        if (maxInterstitialSeparatedActivityConfig.isMaxInterstitialEnabled && adPlacement == "on_start") {
            adUnitId
                ?: MAX_ADAPTER_DEFAULT + TIER_NAME_MAX_END
        } else if (adType == "app_open") {
            // A null or unrecognised value falls to else. For example, type app_open at placement
            // feed with a null id yields ADMOB_APP_OPEN_TIER_NAME.
            when (adUnitId /* fixme adClassName*/) {
                ADCOLONY_MEDIATION_ADAPTER_CLASS_NAME -> ADCOLONY_APP_OPEN_TIER_NAME
                FACEBOOK_MEDIATION_ADAPTER_CLASS_NAME -> FACEBOOK_APP_OPEN_TIER_NAME
                PANGLE_MEDIATION_ADAPTER_CLASS_NAME -> PANGLE_APP_OPEN_TIER_NAME
                FACEBOOK_ADAPTER_CLASS_NAME -> FACEBOOK_APP_OPEN_TIER_NAME
                APPLOVIN_ADAPTER_CLASS_NAME -> APPLOVIN_APP_OPEN_TIER_NAME
                ADCOLONY_ADAPTER_CLASS_NAME -> ADCOLONY_APP_OPEN_TIER_NAME
                APPLOVIN_MEDIATION_ADAPTER_CLASS_NAME -> APPLOVIN_APP_OPEN_TIER_NAME
                else -> ADMOB_APP_OPEN_TIER_NAME
            }
        } else if (adType == "rewarded_interstitial") {
            ADMOB_REWARDED_TIER_NAME
        } else {
            when (adUnitId /* fixme adClassName*/) {
                ADCOLONY_MEDIATION_ADAPTER_CLASS_NAME -> ADCOLONY_TIER_NAME
                FACEBOOK_MEDIATION_ADAPTER_CLASS_NAME -> FACEBOOK_TIER_NAME
                PANGLE_MEDIATION_ADAPTER_CLASS_NAME -> PANGLE_TIER_NAME
                FACEBOOK_ADAPTER_CLASS_NAME -> FACEBOOK_TIER_NAME
                APPLOVIN_ADAPTER_CLASS_NAME -> APPLOVIN_TIER_NAME
                ADCOLONY_ADAPTER_CLASS_NAME -> ADCOLONY_TIER_NAME
                APPLOVIN_MEDIATION_ADAPTER_CLASS_NAME -> APPLOVIN_TIER_NAME
                else -> ADMOB_TIER_NAME
            }
        }

    /**
     * Logs the milliseconds since progress started: as app-open time when either app-open
     * experiment flag is on, otherwise as interstitial time. For example, a start of 1_000 and a
     * now of 4_200 log 3_200.
     */
    private fun reportOnStartLoadTime() {
        if (progressStartTime == 0L) {
            return
        }
        val now = System.currentTimeMillis()
        val timeOnStartLoad = now - progressStartTime
        progressStartTime = 0L

        if (appOpenExperimentManager.isAppOpenExperimentEnabled || appOpenSeparatedActivityConfig.isExperimentEnabled) {
            logsFacade.appOpenOnStartLoadTime(timeOnStartLoad)
        } else {
            logsFacade.interstitialOnStartLoadTime(timeOnStartLoad)
        }
    }

    /**
     * Takes the network name of the loaded ad in the waterfall. Any null along that chain yields
     * "APPLOVIN_EXCHANGE Interstitial MAX".
     */
    fun createMaxTierName(ad: MaxAd?): String {
        val adapterName = ad?.waterfall?.loadedAd?.networkName ?: MAX_ADAPTER_DEFAULT
        return adapterName + TIER_NAME_MAX_END
    }

    /**
     * Maps the type alone to a default tier name. Unlike resolveTierName, it never looks at an
     * adapter, a placement or the MAX flag.
     */
    fun getTimeoutTierName(type: String): String {
        return if (type == "app_open") {
            ADMOB_APP_OPEN_TIER_NAME
        } else if (type == "rewarded_interstitial") {
            ADMOB_REWARDED_TIER_NAME
        } else {
            ADMOB_TIER_NAME
        }
    }

    // region calculate
    private fun calculateLoadTime(loadTime: Long, wasFail: Boolean, adMobError: String?, type: String?): Long? {
        // A zero start means no request was stamped. The case is soft-asserted and null is
        // returned, so callers skip their tracking.
        if (loadTime == 0L) {
            SoftAssert.fail("$type load time is 0, wasFail: $wasFail, error: $adMobError")
            return null
        } else {
            // Both ends use uptime, matching the stamp in onAdmobAdNetworkRequested. For example,
            // a stamp of 10_000 and a now of 12_500 give 2_500 ms. A result of 50_000 or more also
            // soft-fails, but the value is still returned and tracked.
            val tookMs = SystemClock.uptimeMillis() - loadTime
            if (tookMs >= ASSERT_TOOK_MS) {
                SoftAssert.fail("$type load time is higher then $ASSERT_TOOK_MS , wasFail: $wasFail, error: $adMobError")
            }

            return tookMs
        }
    }
    // endregion

    // region inner
    companion object {
        /**
         * Suffix added to a MAX network name to form its tier name.
         */
        const val TIER_NAME_MAX_END = " Interstitial MAX"
        const val MAX_ADAPTER_DEFAULT = "APPLOVIN_EXCHANGE"

        const val APP_OPENED_TYPE_COLD = "cold"
        const val APP_OPENED_TYPE_WARM = "warm"

        const val PROPERTIES_VIEW_TYPE_REALTIME = "realtime_load"
        const val PROPERTIES_VIEW_TYPE_CACHE = "cache"

        const val ADMOB_TIER_NAME = "Admob Interstitial Admob S2S HB"
        const val ADMOB_APP_OPEN_TIER_NAME = "Admob AppOpen Admob S2S HB"
        const val ADMOB_REWARDED_TIER_NAME = "Admob Rewarded Interstitial Admob S2S HB"
        const val FACEBOOK_TIER_NAME = "Facebook Interstitial Admob S2S HB"
        const val FACEBOOK_APP_OPEN_TIER_NAME = "Facebook AppOpen Admob S2S HB"
        const val PANGLE_TIER_NAME = "Pangle Interstitial Admob S2S HB"
        const val PANGLE_APP_OPEN_TIER_NAME = "Pangle AppOpen Admob S2S HB"
        const val APPLOVIN_TIER_NAME = "Applovin Interstitial Admob S2S HB"
        const val APPLOVIN_APP_OPEN_TIER_NAME = "Applovin AppOpen Admob S2S HB"
        const val ADCOLONY_TIER_NAME = "AdColony Interstitial Admob S2S HB"
        const val ADCOLONY_APP_OPEN_TIER_NAME = "AdColony AppOpen Admob S2S HB"

        /**
         * Adapter class names matched in resolveTierName; several of them map to the same network
         * tier.
         */
        const val FACEBOOK_MEDIATION_ADAPTER_CLASS_NAME =
            "com.google.ads.mediation.facebook.FacebookMediationAdapter"

        const val FACEBOOK_ADAPTER_CLASS_NAME =
            "com.google.ads.mediation.facebook.FacebookAdapter"
        const val ADCOLONY_MEDIATION_ADAPTER_CLASS_NAME =
            "com.google.ads.mediation.adcolony.AdColonyMediationAdapter"

        const val ADCOLONY_ADAPTER_CLASS_NAME = "com.jirbo.adcolony.AdColonyAdapter"
        const val APPLOVIN_MEDIATION_ADAPTER_CLASS_NAME =
            "com.google.ads.mediation.applovin.AppLovinMediationAdapter"

        const val APPLOVIN_ADAPTER_CLASS_NAME = "com.applovin.mediation.ApplovinAdapter"
        const val PANGLE_MEDIATION_ADAPTER_CLASS_NAME =
            "com.google.ads.mediation.pangle.PangleMediationAdapter"
        /**
         * Default failure reason reported by onAdmobAdNetworkTimedOut.
         */
        const val CANCELED_BY_TIMEOUT = "Cancelled by timeout"
        const val ASSERT_TOOK_MS = 50_000

        /**
         * Divisor that turns micro-unit revenue into whole units in onAdmobAdPaid.
         */
        const val REVENUE_DIV = 1_000_000
    }
    // endregion

    // region Admob events
    fun onAdmobAdClicked(
        adPlacement: String,
        adClassName: String?,
        type: String,
        adId: String? = null,
    ) {
        eventsTracker.trackAdTapped(
            type,
            resolveTierName(adClassName, type, adPlacement),
            null,
            adId,
            null,
            adPlacement
        )
    }

    fun onAdmobAdLoaded(
        adPlacement: String,
        adapterClassName: String?,
        responseInfoLatencyMs: Long?,
        type: String,
        adId: String? = null,
    ) {
        // Both events fire only when a request was stamped. Requested-ok prefers the latency
        // reported by the ad response, while attempt success always uses the measured tookMs.
        calculateLoadTime(networkRequestTime, false, null, type)?.let { tookMs ->
            eventsTracker.trackAdRequestedOk(
                type,
                resolveTierName(adapterClassName, type, adPlacement),
                responseInfoLatencyMs ?: tookMs,
                adId,
                null,
                adPlacement
            )
            eventsTracker.trackAdAttemptSuccess(
                type,
                resolveTierName(adapterClassName, type, adPlacement),
                tookMs,
                adId,
                null,
                adPlacement
            )
        }
        // Cleared even when nothing was tracked, so the next onAdmobAdNetworkRequested does not
        // assert a duplicate.
        networkRequestTime = 0
    }

    fun onAdmobAdNetworkFailed(
        adPlacement: String,
        errorInfo: String?,
        errorInfoMessage: String?,
        type: String,
        latencyMs: Long?,
        tierNameAdapter: String?
    ) {
        reportOnStartLoadTime()
        // Attempt failure is always tracked when a stamp exists. Requested-fail is tracked only
        // when an adapter name is given, and it uses the reported latency before tookMs.
        calculateLoadTime(networkRequestTime, true, errorInfo, type)?.let { tookMs ->
            val latency = latencyMs ?: tookMs
            eventsTracker.trackAdAttemptFailure(type, tookMs, errorInfoMessage, adPlacement)
            when (tierNameAdapter) {
                null -> {
                    networkRequestTime = 0
                }
                else -> {
                    eventsTracker.trackAdRequestedFail(
                        type, resolveTierName(tierNameAdapter, type, adPlacement),
                        latency, null, null, errorInfoMessage, adPlacement)
                }
            }
        }
        networkRequestTime = 0
    }

    fun onAdmobAdNetworkRequested(type: String) {
        // Soft-asserts when an earlier request was never closed by a loaded, failed or timed-out
        // callback, then overwrites the stamp anyway.
        val networkRequestAlreadyAsserted = networkRequestTime != 0L
        SoftAssert.assertFalse("multiple network request for $type ads", networkRequestAlreadyAsserted)
        networkRequestTime = SystemClock.uptimeMillis()
    }

    fun onAdmobAdNetworkTimedOut(
        adPlacement: String, type: String,
        reason: String? = CANCELED_BY_TIMEOUT
    ) {
        reportOnStartLoadTime()
        // A timeout tracks only an attempt failure. The reason defaults to CANCELED_BY_TIMEOUT,
        // but callers may pass null.
        calculateLoadTime(networkRequestTime, true, null, type)?.let { tookMs ->
            eventsTracker.trackAdAttemptFailure(type, tookMs, reason, adPlacement)
        }

        networkRequestTime = 0
    }

    fun onAdmobAdPaid(
        adPlacement: String,
        adValueMicros: Double,
        precisionType: Int?,
        adClassName: String?,
        type: String
    ) {
        var adValue: Double = adValueMicros
        // MAX on_start revenue skips the precision checks and is tracked unconverted. All other
        // accepted revenue is divided by REVENUE_DIV, so 2_500_000 micros becomes 2.5.
        if (!maxInterstitialSeparatedActivityConfig.isMaxInterstitialEnabled
            || adPlacement != "on_start"
        ) {
            when (precisionType) {
                1 -> { //ESTIMATED
                    SoftAssert.fail("$type precision type is ESTIMATED, original value: $adValueMicros")
                    logAdOnStart("Revenue: ESTIMATED original $adValue")
                    adValue /= REVENUE_DIV
                }
                2 -> { //PUBLISHER_PROVIDED
                    logAdOnStart("Revenue: PUBLISHER_PROVIDED, PRECISE original $adValue")
                    adValue /= REVENUE_DIV
                    logAdOnStart("Revenue:PUBLISHER_PROVIDED,PRECISE $adValue")
                }
                3 -> { //PRECISE
                    logAdOnStart("Revenue: PUBLISHER_PROVIDED, PRECISE original $adValue")
                    adValue /= REVENUE_DIV
                    logAdOnStart("Revenue:PUBLISHER_PROVIDED,PRECISE $adValue")
                }
                // Unknown precision logs an unsupported-precision event with "-1" and returns
                // without tracking revenue. Any value outside 0..3 also returns without tracking.
                0 -> { //UNKNOWN
                    SoftAssert.fail("$type precision type is UNKNOWN, original value: $adValueMicros")
                    logsFacade.unsupportedPrecision(
                        adClassName = resolveTierName(adClassName, type, adPlacement),
                        placement = null,
                        originalPrecision = "-1"
                    )
                    return
                }
                else -> {
                    SoftAssert.fail("Precision type for $type is not correct")
                    return
                }
            }
        }

        // Revenue is tagged with every enabled experiment.
        eventsTracker.trackAdRevenue(
            type,
            resolveTierName(adClassName, type, adPlacement),
            adValue,
            null,
            null,
            null,
            experimentsAnalytics.getAllEnabledExperiments(),
            adPlacement
        )
    }

    /**
     * Unlike the network callbacks, this takes tookMs from the caller and leaves
     * networkRequestTime untouched.
     */
    fun onAdmobAdRequestedFail(
        adPlacement: String,
        type: String,
        tierName: String?,
        tookMs: Long,
        errorMessage: String?
    ) {
        eventsTracker.trackAdRequestedFail(
            type, resolveTierName(tierName, type, adPlacement),
            tookMs, null, null, errorMessage, adPlacement)
    }

    fun onAdmobAdShown(
        adPlacement: String,
        adapterClassName: String?,
        type: String,
        adId: String? = null,
        viewedType: String? = null,
        appOpened: String? = null,
    ) {
        // The on-start time is logged before the view is tracked. It is measured from the last
        // onAdmobAdProgressStarted.
        reportOnStartLoadTime()
        eventsTracker.trackAdViewed(
            type,
            resolveTierName(adapterClassName, type, adPlacement),
            null,
            null,
            adPlacement,
            adId,
            null,
            appOpened,
            viewedType
        )
    }

    fun trackMoreMemesButtonTapped(feed: String?) {
        Timber.tag("InterstitialAction").d("Отправка MoreMemesButtonTapped Event feed = $feed")
        eventsTracker.trackMoreMemesButtonTapped(feed)
    }

    fun trackMoreMemesScreenShown(feed: String?) {
        Timber.tag("InterstitialAction").d("Отправка MoreMemesScreenShown Event feed = $feed")
        eventsTracker.trackMoreMemesScreenShown(feed)
    }

    fun trackMoreMemesScreenSkipped(feedName: String?, memPosition: Long) {
        Timber.tag("InterstitialAction").d("Отправка MoreMemesScreenSkipped Event feed = $feedName")
        // Always sent with type interstitial, the default Admob tier name and trigger on_button,
        // whatever ad was involved.
        eventsTracker.trackMoreMemesScreenSkipped(
            "interstitial", ADMOB_TIER_NAME, feedName, null, "on_button",
            memPosition
        )
    }

    /**
     * Only logs the on-start load time; no tracker event is sent.
     */
    fun onAdmobAdFailedToShow() {
        reportOnStartLoadTime()
    }

    fun onAdmobAdProgressStarted() {
        progressStartTime = System.currentTimeMillis()
    }

    /**
     * Always reports the rewarded tier name, without placement- or adapter-based resolution.
     */
    fun onAdmobAdRewarded(adPlacement: String, adId: String?, adUnit: String?) {
        eventsTracker.trackAdRewarded(ADMOB_REWARDED_TIER_NAME, adId, adPlacement, adUnit)
    }
    // endregion
}
