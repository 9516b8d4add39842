package adcreative

import com.common.interfaces.AdCreativeIdBundle

import java.util.Locale

/**
 * The values a creative-id bundle gives when its network supplies none of its own, worked out
 * from what every bundle has: its revenue, its report and its type. It reads only
 * getRevenuePerView, toStringReport and getAdBidId, so bundles may delegate their other getters
 * here.
 */
object AdCreativeFormatter {

    private const val BUNDLE_SUFFIX = "AdCreativeId"

    /** The bid price per view with six decimals, e.g. "0.001230"; empty when the revenue is unknown. */
    @JvmStatic
    fun adBidId(bundle: AdCreativeIdBundle): String =
        bundle.revenuePerView?.let { String.format(Locale.US, "%.6f", it) }.orEmpty()

    /** No creative id is known from the bundle alone. */
    @JvmStatic
    fun adCreativeId(bundle: AdCreativeIdBundle): String = ""

    @JvmStatic
    fun nativeAdSourceType(bundle: AdCreativeIdBundle): String =
        AdCreativeIdBundle.DEFAULT_NATIVE_AD_SOURCE_TYPE

    /** The network named by the bundle's type, e.g. "Waterfall" for WaterfallAdCreativeId. */
    @JvmStatic
    fun tierName(bundle: AdCreativeIdBundle): String =
        bundle.javaClass.simpleName.removeSuffix(BUNDLE_SUFFIX)

    /** The bundle's report followed by its bid id, joined by '&'; empty parts are left out. */
    @JvmStatic
    fun reportWithBidId(bundle: AdCreativeIdBundle): String =
        listOfNotNull(
            bundle.toStringReport()?.takeIf { it.isNotEmpty() },
            bundle.adBidId?.takeIf { it.isNotEmpty() }?.let { "BidID=$it" }
        ).joinToString("&")
}
