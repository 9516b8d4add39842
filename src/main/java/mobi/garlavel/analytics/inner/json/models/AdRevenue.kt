/*
 * Describes one ad revenue record for analytics, serialized with snake_case keys by Gson.
 */
package mobi.garlavel.analytics.inner.json.models

import com.google.gson.annotations.SerializedName

/**
 * Only type is required; every other field defaults to null, so callers set just the values they
 * know by name.
 */
data class AdRevenue(
    @SerializedName("type")
    val type: String,
    @SerializedName("network")
    val network: String? = null,
    @SerializedName("revenue")
    val revenue: Double? = null,
    @SerializedName("max_bid_price")
    val maxBidPrice: Double? = null,
    @SerializedName("max_bid_price_last_action")
    val maxBidPriceLastAction: Double? = null,
    @SerializedName("placement")
    val placement: String? = null,
    @SerializedName("dynamic_floor_applovin")
    val dynamicFloorApplovin: Double? = null,
    @SerializedName("ad_unit")
    val adUnit: String? = null
)
