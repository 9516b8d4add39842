package mobi.garlavel.explore2.dto

import com.google.gson.annotations.SerializedName

/**
 * The explore tabs and the content of the one that opens first.
 */
data class Tabs(
    @SerializedName("tabs") val tabs: List<Tab>,
    @SerializedName("active_tab") val activeTab: ActiveTab?
)
