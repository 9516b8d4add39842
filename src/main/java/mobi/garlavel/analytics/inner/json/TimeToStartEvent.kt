/*
 * Sends the app start timing, nested as "properties" then "start".
 */
package mobi.garlavel.analytics.inner.json

import com.google.gson.annotations.SerializedName
import mobi.garlavel.analytics.time.StartProperty

class TimeToStartEvent(
    @SerializedName("properties")
    val properties: TimeToStartProperties
) : InnerStatEvent() {

    /**
     * start is non-null, so this event cannot be built without a StartProperty.
     */
    data class TimeToStartProperties(
        @SerializedName("start")
        val start: StartProperty
    )
}
