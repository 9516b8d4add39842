/*
 * Carries the creative id, cid, demand source and revenue from a BidMachine auction result as an
 * AdCreativeIdBundle. Only the creative id, revenue and the plain report come from its own fields,
 * and the other getters delegate to AdCreativeFormatter.
 */
package co.`milavia`.bricks.ads.miteza

import com.common.interfaces.AdCreativeIdBundle

import adcreative.AdCreativeFormatter

import io.bidmachine.models.AuctionResult

class AppodealInHouseAdCreativeId private constructor(
    private val adCreativeId: String,
    private val cid: String?,
    private val demandSource: String?,
    private val revenue: Double,
) : AdCreativeIdBundle {

    companion object {
        /**
         * The auction price is divided by this value to get the revenue per view, for example a
         * price of 2.5 gives 0.0025.
         */
        private const val REVENUE_DIV = 1000

        @JvmStatic
        fun fromAuctionResult(result: AuctionResult?): AppodealInHouseAdCreativeId? {
            if (result == null) {
                return null
            }
            return AppodealInHouseAdCreativeId(
                result.creativeId,
                result.cid,
                result.demandSource,
                result.price / REVENUE_DIV
            )
        }
    }

    override fun getAdBidId(): String? = AdCreativeFormatter.adBidId(this)

    override fun getAdCreativeId(): String = adCreativeId

    override fun getNativeAdSourceType(): String? = AdCreativeFormatter.nativeAdSourceType(this)

    override fun getRevenuePerView(): Double = revenue

    override fun getTierName(): String? = AdCreativeFormatter.tierName(this)

    override fun toStringReport(): String {
        // String templates print null fields as text, for example
        // "CreativeId=abc&CId=null&DemandSource=null".
        return "CreativeId=${adCreativeId}&CId=$cid&DemandSource=$demandSource"
    }

    override fun toStringReportWithBidId(): String? = AdCreativeFormatter.reportWithBidId(this)
}
