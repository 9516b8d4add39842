/*
 * Turns ad impression callbacks into revenue events for the inner analytics tracker. One listener
 * instance is built per singleton and handed to the ad SDK. Each impression goes through three
 * steps: revenue is checked, a format label is picked, then one tracking call is made that carries
 * the enabled experiments.
 */
package mobi.garlavel.ads

import com.common.interfaces.AdCreativeIdBundle
import com.miteza.impression.MiteZaRevenueData
import com.miteza.impression.ImpressionListener
import com.miteza.native_ad.AdFormat
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.analytics.inner.monetization.AdInnerEventsTracker
import mobi.garlavel.analytics.logs.LogsFacade
import mobi.garlavel.app.settings.analytics.GarlaVelExperimentsAnalytics

@Singleton
class MiteZaImpressionListenerProvider @Inject constructor(
    private val adInnerEventsTracker: AdInnerEventsTracker,
    private val experimentsAnalytics: GarlaVelExperimentsAnalytics,
    private val logsFacade: LogsFacade
) {
    val impressionListener: ImpressionListener =
        object : ImpressionListener {
            override fun onImpression(
                adFormat: AdFormat,
                tierName: String?,
                adCreativeIdBundle: AdCreativeIdBundle?,
                miteZaRevenueData: MiteZaRevenueData?,
                adSource: String?
            ) {
                // A null bundle or null revenuePerView counts as 0.0. A negative value is logged
                // and then returns from onImpression itself, because also is inline, so nothing is
                // tracked for that impression.
                val revenueUsd =
                    adCreativeIdBundle?.revenuePerView?.also { usd ->
                        if (usd < 0) {
                            logsFacade.unsupportedPrecision(
                                "-1",
                                tierName,
                                null
                            )

                            return
                        }
                    } ?: 0.0
                // The branches are checked in order: interstitial first, then native with an
                // adSource, then native with a bundle. Any other case uses the lowercased enum
                // text.
                val format =
                    when {
                        adFormat == AdFormat.INTERSTITIAL -> "interstitial"
                        adFormat == AdFormat.NATIVE && adSource != null -> adSource
                        adFormat == AdFormat.NATIVE && adCreativeIdBundle != null -> adCreativeIdBundle.nativeAdSourceType
                        else -> adFormat.toString().lowercase(Locale.ROOT)
                    }

                // Both bid prices are divided by 1000 before being turned into Double; for
                // example, 3000 becomes 3.0. Either value is null when the revenue data or its
                // field is null.
                adInnerEventsTracker.trackAdRevenue(
                    format,
                    tierName,
                    revenueUsd,
                    null,
                    miteZaRevenueData?.maxBidPrice?.div(1000)?.toDouble(),
                    miteZaRevenueData?.maxBidPriceLastAction?.div(1000)?.toDouble(),
                    experimentsAnalytics.getAllEnabledExperiments()
                )
            }
        }
}
