/*
 * Gson model of one way to earn balance: an action type and its integer parameters, any of which
 * is null when the server leaves it out.
 */
package mobi.garlavel.shop.impl.remote.model

import com.google.gson.annotations.SerializedName

class WalletActionDto(
        @SerializedName(value = "type") val type: WalletActionTypeDto? = null,
        @SerializedName(value = "multiplier") val multiplier: Int? = null,
        @SerializedName(value = "value") val value: Int? = null,
        @SerializedName(value = "limit") val limit: Int? = null,
        @SerializedName(value = "divider") val divider: Int? = null
)
