/*
 * Builds the event sent when the status screen closes. Properties nests an optional inst_source
 * block and a request block with the current state, its time and the old state, and Gson writes
 * them under "properties".
 */
package mobi.garlavel.analytics.inner.json

import com.google.gson.annotations.SerializedName

class AppsflyerStatusScreenClosedEvent(
    @SerializedName("properties")
    val properties: Properties
) : InnerStatEvent() {

    data class Properties(
        @SerializedName("inst_source")
        val instSource: InstSource?,
        @SerializedName("request")
        val requestData: RequestData
    ) {
        data class InstSource(
            @SerializedName("source")
            val source: String?,
            @SerializedName("id")
            val id: String?,
            @SerializedName("name")
            val name: String?
        )

        /**
         * All three fields are nullable, so an unknown state or time is passed as null.
         */
        data class RequestData(
            @SerializedName("current_state")
            val currentState: Boolean?,
            @SerializedName("current_state_time")
            val currentStateTime: Long?,
            @SerializedName("old_state")
            val oldState: Boolean?
        )
    }

    companion object {
        @JvmStatic
        fun invoke(instSource: Properties.InstSource?, requestData: Properties.RequestData) =
            AppsflyerStatusScreenClosedEvent(Properties(instSource, requestData))
    }
}
