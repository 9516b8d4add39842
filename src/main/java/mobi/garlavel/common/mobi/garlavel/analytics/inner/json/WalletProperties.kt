/*
 * Wraps a WalletBody so Gson writes it under the wallet key.
 */
package mobi.garlavel.common.mobi.garlavel.analytics.inner.json

import com.google.gson.annotations.SerializedName

data class WalletProperties(
    @SerializedName("wallet")
    val wallet: WalletBody
)
