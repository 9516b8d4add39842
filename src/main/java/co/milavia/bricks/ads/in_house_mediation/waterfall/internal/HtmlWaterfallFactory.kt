package co.`milavia`.bricks.ads.in_house_mediation.waterfall.internal

import com.miteza.util.AdSize
import com.miteza.view.baseAd.AdData
import com.miteza.waterfall.Waterfall
import com.miteza.waterfall.impl.WaterfallEntryImpl
import com.miteza.waterfall.impl.WaterfallImpl

/**
 * The waterfall of a bid that comes as a ready HTML creative: one entry, shown by [HtmlBannerAd],
 * with the bid's local extras.
 */
object HtmlWaterfallFactory {

    fun create(htmlData: String, adSize: AdSize, localExtras: Map<String, Any>): Waterfall =
        WaterfallImpl {
            add(
                WaterfallEntryImpl(
                    0.0,
                    AdData.Builder()
                        .adapterName(HtmlBannerAd::class.java.name)
                        .tierName(HtmlBannerAd.TIER_NAME)
                        .adSize(adSize)
                        .serverExtras(mapOf(HtmlBannerAd.HTML_DATA to htmlData))
                        .localExtras(localExtras)
                        .isBidding(true)
                        .build()
                )
            )
        }
}
