package mobi.garlavel.map.clustering_exp.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * One object on the map: its id, its type ("u" a user, "c" a content, "a" an anonymous user) and
 * where it is.
 */
@Keep
data class MapSimpleObject(
    @SerializedName("id")
    val id: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("lat")
    val lat: Double,
    @SerializedName("lon")
    val lon: Double
)
