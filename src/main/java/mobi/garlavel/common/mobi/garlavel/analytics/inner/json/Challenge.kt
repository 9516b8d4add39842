/*
 * Event payload that nests a challenge id and a joined flag in JSON as properties.challenge.
 */
package mobi.garlavel.common.mobi.garlavel.analytics.inner.json

import com.google.gson.annotations.SerializedName
import mobi.garlavel.analytics.inner.json.InnerStatEvent

data class Challenge(
    @SerializedName("properties")
    val properties: ChallengeProperties
) : InnerStatEvent() {
    companion object {
        /**
         * Java callers can use of(id) or of(id, joined); the shorter form sends joined as false.
         */
        @JvmStatic
        @JvmOverloads
        fun of(challengeId: String, userJoined: Boolean = false) =
            Challenge(ChallengeProperties(ChallengeBody(challengeId, userJoined)))
    }
}
