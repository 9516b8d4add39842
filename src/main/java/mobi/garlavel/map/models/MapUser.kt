package mobi.garlavel.map.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import mobi.garlavel.rest.content.User

/**
 * A user on the map: "user" or "anon_user", the profile, and the state of the location request
 * the current user sent them ("none", "sent", "rejected").
 */
@Keep
data class MapUser(
    @SerializedName("type")
    val type: String,
    @SerializedName("user")
    val user: User,
    @SerializedName("request_status")
    var requestStatus: String
)
