/*
 * Analytics event for a shop spend, which Gson writes as a properties object holding a spend
 * object with the purchase fields.
 */
package mobi.garlavel.common.mobi.garlavel.analytics.inner.json

import com.google.gson.annotations.SerializedName

import mobi.garlavel.analytics.inner.json.InnerStatEvent

data class ShopSpend(
    @SerializedName("properties")
    val properties: ShopSpendProperties
) : InnerStatEvent() {

    companion object {

        /**
         * JvmStatic exposes this builder as a static method to Java callers; Kotlin callers may
         * leave out placement, which then stays null.
         */
        @JvmStatic
        fun of(
            type: String,
            id: String,
            name: String,
            cost: Float,
            status: String,
            placement: String? = null
        ): ShopSpend {
            return ShopSpend(
                properties = ShopSpendProperties(
                    spend = SpendBody(
                        type = type,
                        id = id,
                        name = name,
                        cost = cost,
                        status = status,
                        placement = placement
                    )
                )
            )
        }
    }
}
