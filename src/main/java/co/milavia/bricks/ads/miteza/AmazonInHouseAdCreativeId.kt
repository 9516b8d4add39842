/*
 * Wraps the bid id taken from the amzn_b: keyword entry, together with revenue and creative id, in
 * an AdCreativeIdBundle whose report reads "CreativeId=...&BidId=...". The private constructor
 * leaves fromKeywords as the only way to create one.
 */
package co.`milavia`.bricks.ads.miteza

import co.`milavia`.bricks.SoftAssert
import co.`milavia`.bricks.ads.util.BiddingUtils
import com.common.interfaces.AdCreativeIdBundle

class AmazonInHouseAdCreativeId private constructor(
    private val adBidId: String?,
    private val adCreativeId: String?,
    private val revenue: Double?
) : AdCreativeIdBundle {

    /**
     * A null bid id is printed as "BidId=null".
     */
    override fun getAdBidId(): String? = "BidId=$adBidId"

    override fun getAdCreativeId(): String? = adCreativeId

    override fun getRevenuePerView(): Double? = revenue

    override fun toStringReport(): String = "CreativeId=${getAdCreativeId()}"

    override fun toStringReportWithBidId(): String = toStringReport() + "&" + getAdBidId()

    companion object {
        fun fromKeywords(keywords: String?, revenue: Double?, creativeId: String?): AmazonInHouseAdCreativeId? {
            val adBidId = BiddingUtils.getKeywordsParam(keywords, "amzn_b:")
            SoftAssert.assertFalse("amazon bid id is empty with keywords = $keywords", adBidId.isNullOrEmpty())
            // Gives null only when the bid id is missing and revenue is also null; a missing bid
            // id with known revenue still builds a bundle.
            return if (adBidId.isNullOrEmpty() && revenue == null) null else AmazonInHouseAdCreativeId(adBidId, creativeId, revenue)
        }
    }
}
