/*
 * Gson model of one wallet-history entry from getTransactions. As a data class it compares by
 * value, and the JSON "time" field fills timeInSeconds.
 */
package mobi.garlavel.shop.impl.remote.model

import com.google.gson.annotations.SerializedName

data class WalletTransactionDto(
        @SerializedName(value = "id") val id: String? = null,
        @SerializedName(value = "action") val action: WalletActionTypeDto? = null,
        @SerializedName(value = "value") val value: Int? = null,
        @SerializedName(value = "note") val note: String? = null,
        @SerializedName(value = "time") val timeInSeconds: Long? = null
)
