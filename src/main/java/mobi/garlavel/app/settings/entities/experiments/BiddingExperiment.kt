/*
 * Bundles six header bidding timings in milliseconds and an isExperimentEnabled gate. Each timing
 * is a named parameter with its own default. AdsEngineV3 and VerticalFeedAdsEngineV3 reuse the
 * whole set under their own names.
 */
package mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.app.settings.entities.GarlaVelExperiment

/**
 * Timings of the header bidding engine; each is read only while the experiment is enabled.
 */
abstract class BiddingExperiment(name: String) : GarlaVelExperiment(name) {

    val refreshBackgroundTimeMillis: Long by parameter("refresh_background_time", 30_000L)
    val retryRateMillis: Long by parameter("retry_rate", 5_000L)
    val rotationRateMillis: Long by parameter("rotation_rate", 30_000L)
    val waterfallRequestTimeoutMillis: Long by parameter("waterfall_request_timeout", 10_000L)
    /**
     * At 3 seconds this is the shortest default; the waterfall and creatives requests both default
     * to 10 seconds.
     */
    val bidsRequestTimeoutMillis: Long by parameter("bids_request_timeout", 3_000L)
    val creativesRequestTimeoutMillis: Long by parameter("creatives_request_timeout", 10_000L)

    val isExperimentEnabled: Boolean
        get() = isEnabled && !isVariantA()
}
