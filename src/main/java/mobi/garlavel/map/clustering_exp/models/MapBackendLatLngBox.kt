package mobi.garlavel.map.clustering_exp.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The area the backend answered for: its bottom-left and top-right corners.
 */
@Keep
data class MapBackendLatLngBox(
    @SerializedName("lat_bottom_left")
    val latBottomLeft: Double,
    @SerializedName("lon_bottom_left")
    val lonBottomLeft: Double,
    @SerializedName("lat_top_right")
    val latTopRight: Double,
    @SerializedName("lon_top_right")
    val lonTopRight: Double
)
