/*
 * Gson-serializable analytics event that nests one trigger type string as properties.trigger.type
 * in its JSON.
 */
package mobi.garlavel.analytics.inner.json

import com.google.gson.annotations.SerializedName

data class VerifyEmailEvent(
        @SerializedName("properties")
        val properties: Properties
) : InnerStatEvent() {
        data class Properties(@SerializedName("trigger")
                              val trigger: Trigger)

        data class Trigger(@SerializedName("type")
                           val type: String)

        /**
         * Builds both nested wrappers from that single string.
         */
        constructor(type: String) : this(Properties(Trigger(type)))
}
