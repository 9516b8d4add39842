/*
 * Wraps one SpendBody so that it serializes nested under a spend key.
 */
package mobi.garlavel.common.mobi.garlavel.analytics.inner.json

import com.google.gson.annotations.SerializedName

data class ShopSpendProperties(

    @SerializedName("spend")
    val spend: SpendBody
)
