/*
 * Reports a Google native ad's source type and an optional revenue as an AdCreativeIdBundle, and
 * the other identifiers come from AdCreativeFormatter.
 */
package co.`milavia`.bricks.ads.miteza

import com.common.interfaces.AdCreativeIdBundle

import adcreative.AdCreativeFormatter

class GoogleNativeAdCreativeId(
    private val nativeAdSourceType: String?,
    private val revenue: Double? = null,
) : AdCreativeIdBundle {

    override fun getAdBidId(): String? = AdCreativeFormatter.adBidId(this)

    override fun getAdCreativeId(): String? = AdCreativeFormatter.adCreativeId(this)

    /**
     * A null source type from the constructor falls back to the formatter's value, so this getter
     * returns a non-null type.
     */
    override fun getNativeAdSourceType(): String = nativeAdSourceType
        ?: AdCreativeFormatter.nativeAdSourceType(this)

    override fun getRevenuePerView(): Double? = revenue

    override fun getTierName(): String? = AdCreativeFormatter.tierName(this)

    /**
     * No plain report is produced for this ad type.
     */
    override fun toStringReport(): String? = null

    override fun toStringReportWithBidId(): String? = AdCreativeFormatter.reportWithBidId(this)
}
