/*
 * Gson-mapped spend record used by ShopSpend; type and placement may be null, while id, name, cost
 * and status must be given.
 */
package mobi.garlavel.common.mobi.garlavel.analytics.inner.json

import com.google.gson.annotations.SerializedName

data class SpendBody(
    @SerializedName("type")
    val type: String?,

    @SerializedName("id")
    val id: String,

    @SerializedName("name")
    val name: String,

    @SerializedName("cost")
    val cost: Float,

    @SerializedName("status")
    val status: String,

    @SerializedName("placement")
    val placement: String?,
)
