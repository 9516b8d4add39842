/*
 * Builds the event for a meme tap in the studio, carrying only the content type inside
 * StudioProperty.
 */
package mobi.garlavel.analytics.inner.json

import com.google.gson.annotations.SerializedName

import mobi.garlavel.analytics.inner.json.properties.StudioProperties
import mobi.garlavel.analytics.inner.json.properties.StudioProperty

public data class StudioMemeTappedEvent(@SerializedName("properties") public val properties: StudioProperties) : InnerStatEvent() {

    public companion object {

        /**
         * Every other StudioProperty field and the StudioProperties error part stay at their
         * defaults.
         */
        @JvmStatic
        public fun create(contentType: String) =
                StudioMemeTappedEvent(properties = StudioProperties(info = StudioProperty(contentType = contentType)))
    }
}
