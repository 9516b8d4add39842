package mobi.garlavel.map.clustering_exp.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The objects in the requested area and the area the backend answered for.
 */
@Keep
data class MapSimpleObjectsResponse(
    @SerializedName("items")
    val items: ArrayList<MapSimpleObject>,
    @SerializedName("box")
    val box: MapBackendLatLngBox
)
