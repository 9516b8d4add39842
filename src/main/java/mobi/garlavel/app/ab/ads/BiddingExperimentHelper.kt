/*
 * Supplies header-bidding timing values (background refresh, retry, rotation, waterfall timeout,
 * bid and creative request timeouts) from one of two experiment configurations, falling back to
 * the default provider when that experiment is disabled. The configuration is chosen by whether
 * either vertical feed variant is on. Every getter re-reads biddingExperiment and the feed
 * criteria on each access, so this singleton holds no cached values.
 */
package mobi.garlavel.app.ab.ads

import javax.inject.Inject
import javax.inject.Singleton

import mobi.garlavel.ads.headerbidding.engine_v3.HBDefaultValueProvider
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.app.settings.entities.experiments.BiddingExperiment
import mobi.garlavel.gallery.vertical.VerticalFeedBarrelCriterion
import mobi.garlavel.gallery.vertical.VerticalFeedCriterion

@Singleton
class BiddingExperimentHelper @Inject constructor(
    private val defaultValueProvider: HBDefaultValueProvider,
    private val appExperimentsHelper: GarlaVelAppExperimentsHelper,
    private val verticalFeedCriterion: VerticalFeedCriterion,
    private val verticalFeedBarrelCriterion: VerticalFeedBarrelCriterion,
) {

    /**
     * Uses adsEngineV3 only when both the V2 vertical feed and the barrel feed are off; if either
     * one is on, verticalFeedAdsEngineV3 is used instead.
     */
    private val biddingExperiment: BiddingExperiment
        get() = if (!verticalFeedCriterion.isVerticalFeedV2Enabled && !verticalFeedBarrelCriterion.isVerticalBarrelFeedEnabled) {
            appExperimentsHelper.adsEngineV3
        } else {
            appExperimentsHelper.verticalFeedAdsEngineV3
        }

    /**
     * All getters follow this pattern: when the experiment is disabled, takeIf yields null and the
     * provider's default is returned, so the experiment's own field is ignored even if it is set.
     */
    val biddingExperimentRefreshBackgroundTimeInMillis: Long
        get() = biddingExperiment.takeIf { it.isExperimentEnabled }?.refreshBackgroundTimeMillis ?: defaultValueProvider.biddingExperimentRefreshBackgroundTimeInMillis

    val biddingExperimentRetryRateMillis: Long
        get() = biddingExperiment.takeIf { it.isExperimentEnabled }?.retryRateMillis ?: defaultValueProvider.biddingExperimentRetryRateMillis

    val biddingExperimentRotationRateInMillis: Long
        get() = biddingExperiment.takeIf { it.isExperimentEnabled }?.rotationRateMillis ?: defaultValueProvider.biddingExperimentRotationRateInMillis

    val biddingExperimentWaterfallTimeoutMillis: Long
        get() = biddingExperiment.takeIf { it.isExperimentEnabled }?.waterfallRequestTimeoutMillis
            ?: defaultValueProvider.biddingExperimentWaterfallTimeoutMillis

    val bidsRequestTimeoutMillis: Long
        get() = biddingExperiment.takeIf { it.isExperimentEnabled }?.bidsRequestTimeoutMillis ?: defaultValueProvider.bidsRequestTimeoutMillis

    val creativesRequestTimeoutMillis: Long
        get() = biddingExperiment.takeIf { it.isExperimentEnabled }?.creativesRequestTimeoutMillis ?: defaultValueProvider.creativesRequestTimeoutMillis
}
