/*
 * Describes an error screen as a flat map under "properties". The map is null until setProperties
 * runs.
 */
package mobi.garlavel.analytics.inner.json

import com.google.gson.annotations.SerializedName
import mobi.garlavel.analytics.inner.json.properties.ErrorProperty

class ErrorViewedEvent : InnerStatEvent() {

    @SerializedName("properties")
    private var properties: Map<String, Any?>? = null

    /**
     * error is nested as a whole ErrorProperty object, while the other values are plain strings.
     */
    fun setProperties(error: ErrorProperty?, feedSource: String?, contentType: String?, channelName: String?, tagName: String?, isMuted: String?) {
        properties = mapOf("error" to error, "feed_source" to feedSource, "content_type" to contentType, "channel_name" to channelName, "tag_name" to tagName, "is_muted" to isMuted)
    }
}
