/*
 * Request body naming a challenge and the action performed; the action is required, the id
 * nullable.
 */
package mobi.garlavel.challenges.impl.remote

import com.google.gson.annotations.SerializedName

data class ActionBody(
    @SerializedName("challengeId")
    val challengeId: String?,

    @SerializedName("action")
    val action: ActionType,
)
