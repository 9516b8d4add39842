/*
 * Event payload that wraps a reward's type, amount and typeNum under the JSON key properties.
 */
package mobi.garlavel.common.mobi.garlavel.analytics.inner.json

import com.google.gson.annotations.SerializedName
import mobi.garlavel.analytics.inner.json.InnerStatEvent

data class Reward(
    @SerializedName("properties")
    val properties: RewardProperties,
) : InnerStatEvent() {
    companion object {
        /**
         * Has no JvmOverloads, so Java callers must pass typeNum explicitly, even as null.
         */
        @JvmStatic
        fun of(type: String, amount: Float, typeNum: String? = null): Reward {
            // RewardBody takes typeNum before amount, which is the reverse of the order in of.
            return Reward(RewardProperties(RewardBody(type, typeNum, amount)))
        }
    }
}
