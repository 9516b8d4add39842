package mobi.garlavel.map.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import mobi.garlavel.rest.content.User

/**
 * A request of another user to see the current user's location.
 */
@Keep
data class GeoRequest(
    @SerializedName("user")
    val user: User
)
