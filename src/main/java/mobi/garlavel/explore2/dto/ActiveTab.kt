package mobi.garlavel.explore2.dto

import com.google.gson.annotations.SerializedName

/**
 * A tab with its compilations, in the order the screen shows them.
 */
data class ActiveTab(
    @SerializedName("id") val id: Int,
    @SerializedName("compilations") val compilations: List<Data<*, *>>
)
