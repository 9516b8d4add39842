/*
 * Holds the users on the map, as the backend returns them.
 */
package mobi.garlavel.map.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class MapUsersResponse(
    @SerializedName("items")
    val items: ArrayList<MapUser>
)
