package mobi.garlavel.explore2.dto

import com.google.gson.annotations.SerializedName

/**
 * One tab of the explore screen.
 */
data class Tab(
    @SerializedName("id") val id: Int,
    @SerializedName("title") val title: String
)
