/*
 * Gates the recommended feed on variant B and serves a feed size read from the feed_limit
 * parameter, clamped to a fixed range.
 */
package mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.app.settings.entities.GarlaVelExperiment

class RecommendedFeed : GarlaVelExperiment("2021_07_22_tabs_recommended") {

    private val feedLimitDelegate = parameter("feed_limit", DEFAULT_FEED_LIMIT)
    private val feedLimitValue: Long by feedLimitDelegate

    private fun readFeedLimit(): Long {
        return feedLimitValue
    }

    val isRecommendedFeedEnabled: Boolean
        get() = isVariantB()

    /**
     * Clamps to 5..100 before toInt, so any Long fits an Int: 3 gives 5, 250 gives 100, and 10
     * stays 10.
     */
    val feedLimit: Int
        get() = readFeedLimit().coerceAtLeast(MIN_FEED_LIMIT).coerceAtMost(MAX_FEED_LIMIT).toInt()

    private companion object {
        private const val DEFAULT_FEED_LIMIT = 10L
        private const val MIN_FEED_LIMIT = 5L
        private const val MAX_FEED_LIMIT = 100L
    }
}
