/*
 * Supplies creative identifiers for a waterfall ad, holding only its revenue per view and an
 * optional native source; every other string is computed by AdCreativeFormatter from this
 * instance.
 */
package com.miteza.waterfall

import adcreative.AdCreativeFormatter
import com.common.interfaces.AdCreativeIdBundle

class WaterfallAdCreativeId(
    private val revenue: Double
) : AdCreativeIdBundle {

    override fun getAdBidId(): String {
        return AdCreativeFormatter.adBidId(this)
    }

    override fun getAdCreativeId(): String {
        return AdCreativeFormatter.adCreativeId(this)
    }

    override fun getNativeAdSourceType(): String {
        // A nativeAdSource set by the caller overrides the formatter's value; while it is null,
        // the formatter decides.
        return nativeAdSource ?: AdCreativeFormatter.nativeAdSourceType(this)
    }

    override fun getRevenuePerView(): Double {
        return revenue
    }

    override fun getTierName(): String {
        return AdCreativeFormatter.tierName(this)
    }

    override fun toStringReport(): String? {
        return null
    }

    override fun toStringReportWithBidId(): String {
        return AdCreativeFormatter.reportWithBidId(this)
    }

    var nativeAdSource: String? = null
}
