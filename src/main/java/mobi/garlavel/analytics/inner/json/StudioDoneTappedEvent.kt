/*
 * Builds the event for a tap on the studio's done control, either with full content details or
 * with only the content type, each wrapped in StudioProperties.
 */
package mobi.garlavel.analytics.inner.json

import com.google.gson.annotations.SerializedName

import mobi.garlavel.analytics.inner.json.properties.StudioProperties
import mobi.garlavel.analytics.inner.json.properties.StudioProperty

public data class StudioDoneTappedEvent(@SerializedName("properties") public val properties: StudioProperties) : InnerStatEvent() {

    public companion object {

        /**
         * Every argument here is non-nullable, unlike the back event's factory, and screen is not
         * passed, so it keeps its StudioProperty default.
         */
        @JvmStatic
        public fun create(
                contentType: String,
                editing: String,
                contentId: String,
                contentSource: String
        ): StudioDoneTappedEvent {
            return StudioDoneTappedEvent(
                    properties = StudioProperties(info = StudioProperty(contentType = contentType,
                            editing = editing, contentId = contentId, contentSource = contentSource)))
        }

        /**
         * The short form suits callers that know only the content type; editing, content id and
         * source keep their defaults.
         */
        @JvmStatic
        public fun create(contentType: String) =
                StudioDoneTappedEvent(properties = StudioProperties(info = StudioProperty(contentType = contentType)))
    }
}
