package mobi.garlavel.map.clustering_exp.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The body of the geo feed request: the ids of the contents on the map, comma-separated.
 */
@Keep
data class MapContentIds(
    @SerializedName("ids")
    val ids: String
)
