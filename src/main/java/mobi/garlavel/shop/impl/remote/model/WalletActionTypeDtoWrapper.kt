/*
 * Request body for postAction, holding one action type under the "action" key.
 */
package mobi.garlavel.shop.impl.remote.model

import com.google.gson.annotations.SerializedName

data class WalletActionTypeDtoWrapper(
        @SerializedName(value = "action")
        val action: WalletActionTypeDto?
)
