/*
 * Describes one user's entry in a challenge ranking: id, name, score, reward, avatar and place.
 */
package mobi.garlavel.challenges.impl.remote

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The uid key is stored as id and avatarUrl as thumbUrl; every field defaults to null, so a
 * partial entry still parses.
 */
@Parcelize
data class UserDto(
    @SerializedName("uid")
    val id: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("score")
    val score: Int? = null,
    @SerializedName("reward")
    val reward: String? = null,
    @SerializedName("avatarUrl")
    val thumbUrl: String? = null,
    @SerializedName("place")
    val place: Int? = null
) : Parcelable
