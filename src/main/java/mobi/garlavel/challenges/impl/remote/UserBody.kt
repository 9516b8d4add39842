/*
 * Gson-mapped payload carrying a challenge id, avatar URL and name; unlike the other models here,
 * it is not Parcelable.
 */
package mobi.garlavel.challenges.impl.remote

import com.google.gson.annotations.SerializedName

data class UserBody(
    @SerializedName("challengeId")
    val challengeId: String?,
    @SerializedName("avatarUrl")
    val avatarUrl: String?,
    @SerializedName("name")
    val name: String?
)
