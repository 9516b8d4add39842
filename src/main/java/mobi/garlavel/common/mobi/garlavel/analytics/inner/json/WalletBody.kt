/*
 * Holds the coin amount, which is written to JSON under the key coin_amount.
 */
package mobi.garlavel.common.mobi.garlavel.analytics.inner.json

import com.google.gson.annotations.SerializedName

data class WalletBody(
    @SerializedName("coin_amount")
    val amount: Double
)
