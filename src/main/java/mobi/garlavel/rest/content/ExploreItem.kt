package mobi.garlavel.rest.content

import com.google.gson.annotations.SerializedName

/**
 * A channel of the explore screen.
 */
data class ExploreItem(
    @SerializedName("id") val id: String? = null
)
