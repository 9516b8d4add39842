/*
 * Pairs an optional revenue-per-view value with an AdMob creative id; the report text includes
 * only the id.
 */
package co.`milavia`.bricks.ads.google

import com.common.interfaces.AdCreativeIdBundle

class AdmobCreativeId(
    private val revenuePerView: Double?,
    private val adCreativeId: String?,
) : AdCreativeIdBundle {
    override fun getRevenuePerView(): Double? = revenuePerView

    override fun getAdCreativeId(): String? = adCreativeId


    override fun toStringReport(): String {
        return "CreativeId=$adCreativeId"
    }
}
