package mobi.garlavel.map.clustering_exp.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The body of the map users request: the user ids, comma-separated.
 */
@Keep
data class MapUserIds(
    @SerializedName("ids")
    val ids: String
)
