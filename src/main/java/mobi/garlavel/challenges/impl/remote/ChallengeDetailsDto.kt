/*
 * Holds one user's standing in a challenge as read from JSON; Parcelize makes it Parcelable so it
 * can be passed in a Bundle or Intent.
 */
package mobi.garlavel.challenges.impl.remote

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Only the participation flag has no default; score, place, join time, actions and leaders may be
 * missing from the JSON and then stay null.
 */
@Parcelize
data class ChallengeDetailsDto(
    @SerializedName("participated")
    val isParticipant: Boolean,
    @SerializedName("score")
    val score: Int? = null,
    @SerializedName("place")
    val place: Int? = null,
    @SerializedName("joinedAt")
    val joinedAt: String? = null,
    @SerializedName("actions")
    val actions: List<Action>? = null,
    @SerializedName("leaders")
    val leaderboards: List<UserDto>? = null
) : Parcelable
