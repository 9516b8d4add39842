/*
 * Holds a revenue-per-view value and a creative id for AdCreativeIdBundle; either may be null. The
 * report string shows only the id.
 */
package co.`milavia`.bricks.ads.maxbanner

import com.common.interfaces.AdCreativeIdBundle

class MaxCreativeId(
    private val revenue: Double?, private val adCreativeId: String?
): AdCreativeIdBundle {
    override fun getRevenuePerView(): Double? = revenue

    override fun getAdCreativeId(): String? = adCreativeId

    override fun toStringReport(): String = "CreativeId=$adCreativeId"
}
