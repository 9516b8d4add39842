/*
 * Gson-mapped reward record whose fields serialize under the keys type, type_num and amount; only
 * typeNum may be null.
 */
package mobi.garlavel.common.mobi.garlavel.analytics.inner.json

import com.google.gson.annotations.SerializedName

data class RewardBody(
    @SerializedName("type")
    val type: String,

    @SerializedName("type_num")
    val typeNum: String?,

    @SerializedName("amount")
    val amount: Float
)
