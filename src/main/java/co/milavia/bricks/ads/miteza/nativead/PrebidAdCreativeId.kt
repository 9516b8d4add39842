/*
 * Builds a creative id record from a header bidding keyword string and exposes it as
 * AdCreativeIdBundle and FraudSensorInfo. fromKeywords pulls each hb_ field out with BiddingUtils.
 * The accessors turn missing values into empty strings or fixed report formats. Supplier, site and
 * publisher ids come from the current PrebidMobile configuration rather than from the keywords.
 */
package co.`milavia`.bricks.ads.miteza.nativead

import co.`milavia`.bricks.ads.FraudSensorInfo
import co.`milavia`.bricks.ads.util.BiddingUtils

import com.common.interfaces.AdCreativeIdBundle

import java.net.URI

import org.prebid.mobile.PrebidMobile

/**
 * Private, so instances come only from fromKeywords.
 */
class PrebidAdCreativeId private constructor(
    private val adCreativeId: String?,
    private val revenue: Double?,
    private val adDomain: String?,
    private val cid: String?,
    private val crid: String?,
    private val impid: String?,
    private val to: String?,
    private val pv: String?,
    private val size: String?,
    private val adBidId: String?,
    private val tierName: String? = null
) : AdCreativeIdBundle, FraudSensorInfo {

    companion object {
        @JvmStatic
        fun fromKeywords(keywords: String, tierName: String? = null): PrebidAdCreativeId? {
            val adId = BiddingUtils.getKeywordsParam(keywords, "hb_adid:")
            // A price that does not parse as a number becomes null instead of throwing.
            val revenue = try {
                BiddingUtils.getKeywordsParam(keywords, "hb_pb:")?.toDouble()
            } catch (_: Throwable) {
                null
            }
            val adBidId = BiddingUtils.getKeywordsParam(keywords, "hb_id:")
            val adDomain = BiddingUtils.getKeywordsParam(keywords, "hb_adomain:")
            val cid = BiddingUtils.getKeywordsParam(keywords, "hb_cid:")
            val crid = BiddingUtils.getKeywordsParam(keywords, "hb_crid:")
            val impid = BiddingUtils.getKeywordsParam(keywords, "hb_impid:")
            val to = BiddingUtils.getKeywordsParam(keywords, "hb_to:")
            val pv = BiddingUtils.getKeywordsParam(keywords, "hb_pv:")
            val size = BiddingUtils.getKeywordsParam(keywords, "hb_size:")
            // A record is built if any of ad id, price, crid, cid, domain or bid id is present;
            // keywords holding only hb_impid, hb_to, hb_pv or hb_size give null.
            if (!adId.isNullOrEmpty() || revenue != null || !crid.isNullOrEmpty() || !cid.isNullOrEmpty() || !adDomain.isNullOrEmpty() || !adBidId.isNullOrEmpty()) {
                return PrebidAdCreativeId(
                    adId,
                    revenue,
                    adDomain,
                    cid,
                    crid,
                    impid,
                    to,
                    pv,
                    size,
                    adBidId,
                    tierName
                )
            }
            return null
        }
    }

    override fun getSupplierId(): String {
        // Only the host name of the server URL is used, without scheme, port or path.
        return URI(PrebidMobile.getPrebidServerHost().hostUrl).host
    }

    override fun getSiteId(): String {
        return PrebidMobile.getPrebidServerAccountId()
    }

    /**
     * Site and publisher ids both return the account id.
     */
    override fun getPublisherId(): String {
        return PrebidMobile.getPrebidServerAccountId()
    }

    override fun getAdCreativeId(): String? {
        return adCreativeId
    }

    /**
     * hb_pb is treated as a price per thousand views, so 2.5 gives 0.0025.
     */
    override fun getRevenuePerView(): Double? {
        return revenue?.div(1000)
    }

    override fun toStringReport(): String {
        // Null fields print as the text "null", so a missing domain gives "Domain=null".
        return "Domain=$adDomain&CId=$cid&AdId=$adCreativeId&CrId=$crid"
    }

    /**
     * Appends the "BidId=" pair, so the result ends in "BidId=null" when no hb_id was found.
     */
    override fun toStringReportWithBidId(): String {
        return "${toStringReport()}&${getAdBidId()}"
    }

    /**
     * A missing value becomes an empty string here and in the three accessors below.
     */
    override fun getTransactionId(): String {
        return impid ?: ""
    }

    override fun getPredictionId(): String {
        return pv ?: ""
    }

    override fun getPredictionTimeout(): String {
        return to ?: ""
    }

    override fun getDimensions(): String {
        return size ?: ""
    }

    /**
     * Never returns null despite the nullable type.
     */
    override fun getAdBidId(): String? {
        return "BidId=$adBidId"
    }

    override fun getTierName(): String? {
        return tierName
    }

}
