/*
 * Gson model of the restriction payload: whether publishing is allowed and an optional reason.
 */
package mobi.garlavel.common.mobi.garlavel.studio.restrictions

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("is_allowed")
    val isAllowed: Boolean,
    @SerializedName("reason")
    val reason: Reason? = null,
)
