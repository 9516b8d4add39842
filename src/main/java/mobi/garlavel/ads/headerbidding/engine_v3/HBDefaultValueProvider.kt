package mobi.garlavel.ads.headerbidding.engine_v3

import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The header bidding engine's timings while its experiment is off; the same values the experiment
 * starts from.
 */
@Singleton
class HBDefaultValueProvider @Inject constructor() {
    val biddingExperimentRefreshBackgroundTimeInMillis: Long = TimeUnit.SECONDS.toMillis(30)
    val biddingExperimentRetryRateMillis: Long = TimeUnit.SECONDS.toMillis(5)
    val biddingExperimentRotationRateInMillis: Long = TimeUnit.SECONDS.toMillis(30)
    val biddingExperimentWaterfallTimeoutMillis: Long = TimeUnit.SECONDS.toMillis(10)
    val bidsRequestTimeoutMillis: Long = TimeUnit.SECONDS.toMillis(3)
    val creativesRequestTimeoutMillis: Long = TimeUnit.SECONDS.toMillis(10)
}
