/*
 * Gson model of a wallet: the current balance and the actions that earn it.
 */
package mobi.garlavel.shop.impl.remote.model

import com.google.gson.annotations.SerializedName

class AggregatedWalletDto(

        @SerializedName("balance")
        val balance: Long? = null,
        @SerializedName("actions")
        val actions: List<WalletActionDto>? = null

)
