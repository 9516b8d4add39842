/*
 * Builds an AdCreativeIdBundle from an Inneractive ad spot's impression data, holding the demand
 * source, campaign id, creative id and revenue. The factory returns null when the data is
 * unreachable or every field is empty. The getters return the stored values or delegate to
 * AdCreativeFormatter.
 */
package co.`milavia`.bricks.ads.miteza

import com.common.interfaces.AdCreativeIdBundle
import com.fyber.inneractive.sdk.external.InneractiveAdSpot

import adcreative.AdCreativeFormatter

class InneractiveAdCreativeId private constructor(
    private val demandSource: String?,
    private val campaignId: String?,
    private val adCreativeId: String?,
    private val revenue: Double?,
) : AdCreativeIdBundle {

    companion object {
        @JvmStatic
        fun fromAd(
            inneractiveAdSpot: InneractiveAdSpot?,
            waterfallRevenue: Double? = null,
        ): InneractiveAdCreativeId? {
            // If any link in this chain is null, the factory returns null.
            val impressionData = inneractiveAdSpot?.adContent?.b?.t ?: return null
            val demandSource = impressionData.demandSource
            val creativeId = impressionData.creativeId
            val campaignId = impressionData.campaignId
            // A revenue passed in by the caller takes precedence over the impression's pricing
            // value.
            val revenue = waterfallRevenue ?: impressionData.pricing?.value
            // Null is returned only when all four values are missing; for example, empty ids with
            // a revenue of 0.5 still produce an id.
            return if (
                demandSource.isNullOrEmpty() &&
                creativeId.isNullOrEmpty() &&
                campaignId.isNullOrEmpty() &&
                revenue == null
            ) {
                null
            } else {
                InneractiveAdCreativeId(demandSource, campaignId, creativeId, revenue)
            }
        }
    }

    override fun getAdBidId(): String? = AdCreativeFormatter.adBidId(this)

    override fun getAdCreativeId(): String? = adCreativeId

    override fun getNativeAdSourceType(): String? = AdCreativeFormatter.nativeAdSourceType(this)

    override fun getRevenuePerView(): Double? = revenue

    override fun getTierName(): String? = AdCreativeFormatter.tierName(this)

    /**
     * Null fields are printed as the text "null", for example
     * "DemandSource=null&CreativeID=c1&CampaignID=null".
     */
    override fun toStringReport(): String {
        return "DemandSource=$demandSource&CreativeID=$adCreativeId&CampaignID=$campaignId"
    }

    override fun toStringReportWithBidId(): String? = AdCreativeFormatter.reportWithBidId(this)
}
