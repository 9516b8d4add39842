/*
 * Wraps one RewardBody so that it serializes nested under a reward key.
 */
package mobi.garlavel.common.mobi.garlavel.analytics.inner.json

import com.google.gson.annotations.SerializedName

data class RewardProperties(

    @SerializedName("reward")
    val reward: RewardBody
)
