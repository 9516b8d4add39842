package mobi.garlavel.explore2.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One tab of the explore screen. Parcelable, as the tab view models keep their tabs in the saved
 * state.
 */
@Parcelize
data class Tab(
    @SerializedName("id") val id: Int,
    @SerializedName("title") val title: String
) : Parcelable
