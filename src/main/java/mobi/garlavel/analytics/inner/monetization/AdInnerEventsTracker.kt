/*
 * Turns ad-lifecycle and "More Memes" screen callbacks into typed analytics events and hands each
 * one, with a fixed event name, to the injected InnerStat. Every tracking method builds one event
 * and makes one collectEvent call: an Ad or AdRevenue model wrapped in a properties object,
 * wrapped in an event class. The only exceptions are trackAdBlocked, which sends a name with no
 * event object, and the two SDK methods, which pass their argument straight to InnerStat. The
 * tracker keeps no state of its own beyond innerStat, so the methods can be called in any order.
 */
package mobi.garlavel.analytics.inner.monetization

import co.`milavia`.app_settings.entities.RawAppSetting
import co.`milavia`.bricks.ads.AdapterStatus
import co.`milavia`.bricks.ads.SdkInitializationsTime

import javax.inject.Inject
import javax.inject.Singleton

import mobi.garlavel.analytics.inner.InnerStat
import mobi.garlavel.analytics.inner.json.AdAttemptEvent
import mobi.garlavel.analytics.inner.json.AdRequestedEvent
import mobi.garlavel.analytics.inner.json.AdRevenueEvent
import mobi.garlavel.analytics.inner.json.AdRewardedEvent
import mobi.garlavel.analytics.inner.json.AdSkippedEvent
import mobi.garlavel.analytics.inner.json.AdTappedEvent
import mobi.garlavel.analytics.inner.json.AdViewedEvent
import mobi.garlavel.analytics.inner.json.MoreMemesEvent
import mobi.garlavel.analytics.inner.json.models.Ad
import mobi.garlavel.analytics.inner.json.models.AdRevenue
import mobi.garlavel.analytics.inner.json.models.Experiments
import mobi.garlavel.analytics.inner.json.models.Feed
import mobi.garlavel.analytics.inner.json.properties.AdAttemptProperties
import mobi.garlavel.analytics.inner.json.properties.AdRequestedProperties
import mobi.garlavel.analytics.inner.json.properties.AdRevenueProperties
import mobi.garlavel.analytics.inner.json.properties.AdSkippedProperties
import mobi.garlavel.analytics.inner.json.properties.AdTappedProperties
import mobi.garlavel.analytics.inner.json.properties.AdViewedProperties
import mobi.garlavel.analytics.inner.json.properties.AppOpened
import mobi.garlavel.analytics.inner.json.properties.MoreMemesProperties
import mobi.garlavel.common.mobi.garlavel.analytics.inner.json.properties.AdRewardedProperties

/**
 * Singleton scope gives one shared tracker per injection graph; since it holds nothing but
 * innerStat, sharing it adds no mutable state.
 */
@Singleton
class AdInnerEventsTracker @Inject constructor(
    private val innerStat: InnerStat
) {
    /**
     * A failed attempt records only the ad type, timing, error text, placement and unit, because
     * mediator, adId and bidId are never set here. The flags are fixed at success = false, timeout
     * = false. If the caller omits tookMs, the event reports 0 rather than a missing value.
     */
    fun trackAdAttemptFailure(
        adType: String,
        tookMs: Long = 0L,
        errorMessage: String? = null,
        placement: String? = null,
        adUnit: String? = null
    ) {
        // Both attempt methods use the same "Ad Attempt" name, so anything reading these events
        // must tell failure from success by the success flag, not by the name.
        innerStat.collectEvent(
            event = AdAttemptEvent(
                properties = AdAttemptProperties(
                    ad = Ad(
                        adType = adType,
                        success = false,
                        took = tookMs,
                        timeout = false,
                        errorMessage = errorMessage,
                        placement = placement,
                        adUnit = adUnit
                    )
                )
            ),
            eventName = "Ad Attempt"
        )
    }

    /**
     * On success, the mediator field is filled from tierName, and adId and bidId are set when the
     * caller supplies them. The flags are fixed at success = true, timeout = false; there is no
     * error message.
     */
    fun trackAdAttemptSuccess(
        adType: String,
        tierName: String? = null,
        tookMs: Long = 0L,
        adId: String? = null,
        bidId: String? = null,
        placement: String? = null,
        adUnit: String? = null
    ) {
        innerStat.collectEvent(
            event = AdAttemptEvent(
                properties = AdAttemptProperties(
                    ad = Ad(
                        mediator = tierName,
                        adType = adType,
                        success = true,
                        took = tookMs,
                        timeout = false,
                        adId = adId,
                        bidId = bidId,
                        placement = placement,
                        adUnit = adUnit
                    )
                )
            ),
            eventName = "Ad Attempt"
        )
    }

    /**
     * The three "Ad Requested" methods differ only in their flags. This failure case sends success
     * = false, timeout = false and is the only one that carries errorMessage.
     */
    fun trackAdRequestedFail(
        adType: String,
        tierName: String? = null,
        tookMs: Long = 0L,
        adId: String? = null,
        bidId: String? = null,
        errorMessage: String? = null,
        placement: String? = null,
        adUnit: String? = null
    ) {
        innerStat.collectEvent(
            event = AdRequestedEvent(
                properties = AdRequestedProperties(
                    ad = Ad(
                        mediator = tierName,
                        adType = adType,
                        success = false,
                        took = tookMs,
                        timeout = false,
                        adId = adId,
                        bidId = bidId,
                        errorMessage = errorMessage,
                        placement = placement,
                        adUnit = adUnit
                    )
                )
            ),
            eventName = "Ad Requested"
        )
    }

    /**
     * This is the successful "Ad Requested" case: success = true, timeout = false, with the same
     * identifying fields as the failure case but no error message.
     */
    fun trackAdRequestedOk(
        adType: String,
        tierName: String? = null,
        tookMs: Long = 0L,
        adId: String? = null,
        bidId: String? = null,
        placement: String? = null,
        adUnit: String? = null
    ) {
        innerStat.collectEvent(
            event = AdRequestedEvent(
                properties = AdRequestedProperties(
                    ad = Ad(
                        mediator = tierName,
                        adType = adType,
                        success = true,
                        took = tookMs,
                        timeout = false,
                        adId = adId,
                        bidId = bidId,
                        placement = placement,
                        adUnit = adUnit
                    )
                )
            ),
            eventName = "Ad Requested"
        )
    }

    /**
     * A timeout is sent as success = false with timeout = true, so it is the only Ad Requested
     * case with timeout set. No errorMessage is recorded, even though the request did not succeed.
     */
    fun trackAdRequestedTimedout(
        adType: String,
        tierName: String? = null,
        tookMs: Long = 0L,
        adId: String? = null,
        bidId: String? = null,
        placement: String? = null,
        adUnit: String? = null
    ) {
        innerStat.collectEvent(
            event = AdRequestedEvent(
                properties = AdRequestedProperties(
                    ad = Ad(
                        mediator = tierName,
                        adType = adType,
                        success = false,
                        timeout = true,
                        took = tookMs,
                        adId = adId,
                        bidId = bidId,
                        placement = placement,
                        adUnit = adUnit
                    )
                )
            ),
            eventName = "Ad Requested"
        )
    }

    /**
     * Unlike the Ad-based methods, revenue goes into an AdRevenue model, and tier is stored as
     * network, not mediator. The experiments parameter has no default, so every caller must pass a
     * collection, which may be empty. Experiments.fromExperimentsList turns it into the
     * Experiments payload.
     */
    fun trackAdRevenue(
        type: String,
        tier: String? = null,
        revenue: Double? = null,
        feedName: String? = null,
        maxBidPrice: Double? = null,
        maxBidPriceLastAction: Double? = null,
        experiments: Collection<RawAppSetting>,
        placement: String? = null,
        dynamicFloorApplovin: Double? = null,
        adUnit: String? = null
    ) {
        // A Feed object is created only when feedName is non-null. Otherwise feed stays null, with
        // no feed entry holding an empty name.
        innerStat.collectEvent(
            event = AdRevenueEvent(
                properties = AdRevenueProperties(
                    feed = feedName?.let { Feed(name = it) },
                    ad = AdRevenue(
                        type = type,
                        network = tier,
                        revenue = revenue,
                        maxBidPrice = maxBidPrice,
                        maxBidPriceLastAction = maxBidPriceLastAction,
                        placement = placement,
                        dynamicFloorApplovin = dynamicFloorApplovin,
                        adUnit = adUnit
                    ),
                    experiments = Experiments.fromExperimentsList(experiments)
                )
            ),
            eventName = "Ad Revenue"
        )
    }

    /**
     * adType is fixed to "rewarded_interstitial" whatever the ad source, so callers cannot label
     * reward events with any other type.
     */
    fun trackAdRewarded(
        tierName: String? = null,
        adId: String? = null,
        placement: String? = null,
        adUnit: String? = null
    ) {
        innerStat.collectEvent(
            event = AdRewardedEvent(
                properties = AdRewardedProperties(
                    ad = Ad(
                        mediator = tierName,
                        adType = "rewarded_interstitial",
                        adId = adId,
                        placement = placement,
                        adUnit = adUnit
                    )
                )
            ),
            eventName = "Ad Rewarded"
        )
    }

    /**
     * Tap events record identity and placement but no success, timing or timeout values. The feed
     * is attached only when feedName is given.
     */
    fun trackAdTapped(
        adType: String,
        tierName: String? = null,
        feedName: String? = null,
        adId: String? = null,
        bidId: String? = null,
        placement: String? = null,
        adUnit: String? = null
    ) {
        innerStat.collectEvent(
            event = AdTappedEvent(
                properties = AdTappedProperties(
                    ad = Ad(
                        mediator = tierName,
                        adType = adType,
                        adId = adId,
                        bidId = bidId,
                        placement = placement,
                        adUnit = adUnit
                    ),
                    feed = feedName?.let { Feed(name = it) }
                )
            ),
            eventName = "Ad Tapped"
        )
    }

    /**
     * viewedType is stored in the Ad model's screenshotDetectionType field, not under its own
     * name. fraudSensorTracked is kept nullable, so "not known" (null) stays distinct from false.
     */
    fun trackAdViewed(
        adType: String,
        tierName: String? = null,
        feedName: String? = null,
        fraudSensorTracked: Boolean? = null,
        placement: String? = null,
        adId: String? = null,
        adUnit: String? = null,
        appOpenedType: String? = null,
        viewedType: String? = null,
    ) {
        innerStat.collectEvent(
            event = AdViewedEvent(
                properties = AdViewedProperties(
                    ad = Ad(
                        mediator = tierName,
                        adType = adType,
                        fraudSensorTracked = fraudSensorTracked,
                        placement = placement,
                        adId = adId,
                        adUnit = adUnit,
                        screenshotDetectionType = viewedType
                    ),
                    feed = feedName?.let { Feed(name = it) },
                    appOpenedType?.let {
                        // The AppOpened value is passed by position as the third argument of
                        // AdViewedProperties. It is built only when appOpenedType is non-null;
                        // otherwise that argument is null.
                        AppOpened(
                            type = it
                        )
                    }
                )
            ),
            eventName = "Ad Viewed"
        )
    }

    /**
     * Both More Memes methods build the same MoreMemesEvent with only an optional feed. Consumers
     * can tell a button tap from a screen display only by the event name.
     */
    fun trackMoreMemesButtonTapped(feedName: String?) {
        innerStat.collectEvent(
            event = MoreMemesEvent(
                properties = MoreMemesProperties(
                    feed = feedName?.let { Feed(it) }
                )
            ),
            eventName = "More Memes Button Tapped"
        )
    }

    /**
     * Same payload as the button-tap method: a Feed is created from feedName when it is non-null,
     * and only the event name changes.
     */
    fun trackMoreMemesScreenShown(feedName: String?) {
        innerStat.collectEvent(
            event = MoreMemesEvent(
                properties = MoreMemesProperties(
                    feed = feedName?.let { Feed(it) }
                )
            ),
            eventName = "More Memes Screen Shown"
        )
    }

    /**
     * Despite the More Memes method name, this sends an AdSkippedEvent named "Ad Skipped", built
     * on the Ad model. retryPosition is passed through unchanged, and null leaves it unset. No
     * adId, bidId or adUnit is recorded.
     */
    fun trackMoreMemesScreenSkipped(
        adType: String,
        tierName: String? = null,
        feedName: String? = null,
        fraudSensorTracked: Boolean? = null,
        placement: String? = null,
        retryPosition: Long? = null
    ) {
        innerStat.collectEvent(
            event = AdSkippedEvent(
                properties = AdSkippedProperties(
                    ad = Ad(
                        mediator = tierName,
                        adType = adType,
                        fraudSensorTracked = fraudSensorTracked,
                        placement = placement,
                        retryPosition = retryPosition
                    ),
                    feed = feedName?.let { Feed(it) }
                )
            ),
            eventName = "Ad Skipped"
        )
    }

    /**
     * Only the event name is passed, with no event object, so this entry carries no ad, feed or
     * placement data.
     */
    fun trackAdBlocked() {
        innerStat.collectEvent(
            eventName = "Ad Blocked"
        )
    }

    /**
     * The adapter status, which may be null, goes straight to InnerStat, which handles the event
     * creation, naming and any null case.
     */
    fun trackAdmobAdapterStatuses(adapterStatus: AdapterStatus?) {
        innerStat.trackAdmobAdapterStatuses(adapterStatus)
    }

    /**
     * Like the adapter-status method, this only forwards the nullable timing value, leaving how it
     * is recorded to InnerStat.
     */
    fun trackSdkInitializationTime(sdkInitializationsTime: SdkInitializationsTime?) {
        innerStat.trackSdkInitializationTime(sdkInitializationsTime)
    }
}
