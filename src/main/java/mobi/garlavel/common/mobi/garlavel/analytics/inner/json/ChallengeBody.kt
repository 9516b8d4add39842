/*
 * Challenge fields for JSON; usedJoined is written under user_joined_flag and defaults to false.
 */
package mobi.garlavel.common.mobi.garlavel.analytics.inner.json

import com.google.gson.annotations.SerializedName

data class ChallengeBody(
    @SerializedName("id")
    val id: String,
    @SerializedName("user_joined_flag")
    val usedJoined: Boolean = false,
)
