package mobi.garlavel.rest.inapps

import com.google.gson.annotations.SerializedName

/**
 * A purchase in force on the account; expireTimestamp is in seconds.
 */
class ActivePurchase(
    @SerializedName("purchase_type")
    val purchaseType: String,
    @SerializedName("expire_timestamp")
    val expireTimestamp: Long
)
