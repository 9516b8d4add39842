/*
 * Builds the wallet analytics event, which Gson serializes as properties.wallet.coin_amount from
 * the amount passed to of.
 */
package mobi.garlavel.common.mobi.garlavel.analytics.inner.json

import com.google.gson.annotations.SerializedName
import mobi.garlavel.analytics.inner.json.InnerStatEvent

data class Wallet(
    @SerializedName("properties")
    val properties: WalletProperties
) : InnerStatEvent() {
    companion object {
        /**
         * Static for Java callers; the amount is stored unchanged.
         */
        @JvmStatic
        fun of(amount: Double): Wallet {
            return Wallet(
                properties = WalletProperties(
                    wallet = WalletBody(
                        amount = amount
                    )
                )
            )
        }
    }
}
