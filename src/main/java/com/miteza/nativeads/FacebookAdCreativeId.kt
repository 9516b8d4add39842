/*
 * Creative-id bundle for Facebook native ads that holds only a revenue figure and delegates id,
 * source type, bid id, tier and bid-id report text to AdCreativeFormatter.
 */
package com.miteza.nativeads

import co.`milavia`.bricks.ads.util.FacebookUtils

import com.common.interfaces.AdCreativeIdBundle
import com.facebook.biddingkit.gen.BidWithNotification

import adcreative.AdCreativeFormatter

class FacebookAdCreativeId private constructor(
    private val revenue: Double?,
) : AdCreativeIdBundle {

    override fun getAdCreativeId(): String = AdCreativeFormatter.adCreativeId(this)

    override fun getNativeAdSourceType(): String = AdCreativeFormatter.nativeAdSourceType(this)

    override fun getAdBidId(): String = AdCreativeFormatter.adBidId(this)

    override fun getTierName(): String? = AdCreativeFormatter.tierName(this)

    /**
     * Divides the stored revenue by 1000, for example 2.5 gives 0.0025, and a null revenue stays
     * null.
     */
    override fun getRevenuePerView(): Double? = revenue?.div(1000)

    override fun toStringReport(): String = ""

    override fun toStringReportWithBidId(): String = AdCreativeFormatter.reportWithBidId(this)

    companion object {

        // A null bid gives a bundle with null revenue; otherwise the price is read through
        // FacebookUtils.
        fun fromBid(bid: BidWithNotification?) = FacebookAdCreativeId(bid?.let { FacebookUtils.getBidPrice(it) })

        fun withRevenue(revenue: Double?) = FacebookAdCreativeId(revenue)

    }

}
