/*
 * Wraps one ChallengeBody under the JSON key challenge.
 */
package mobi.garlavel.common.mobi.garlavel.analytics.inner.json

import com.google.gson.annotations.SerializedName

data class ChallengeProperties(
    @SerializedName("challenge")
    val challenge: ChallengeBody,
)
