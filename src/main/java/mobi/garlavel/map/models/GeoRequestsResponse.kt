/*
 * Holds the location requests from other users, as the backend returns them.
 */
package mobi.garlavel.map.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GeoRequestsResponse(
    @SerializedName("items")
    val items: ArrayList<GeoRequest>
)
