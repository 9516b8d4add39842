package co.`milavia`.bricks.ads.maxbanner

import com.common.interfaces.AdCreativeIdBundle

class MaxCreativeId(
    revenue: Double?, override val adCreativeId: String?
): AdCreativeIdBundle {
    override val revenuePerView: Double? = revenue

    /**
     * The report includes only the creative id, not the revenue.
     */
    override fun toStringReport(): String = "CreativeId=$adCreativeId"
}
