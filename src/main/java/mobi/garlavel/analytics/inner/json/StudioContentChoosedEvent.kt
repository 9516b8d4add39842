/*
 * Builds the event for a content choice in the studio through two factories: one records only the
 * content type, and the other also records content id, source and an error part.
 */
package mobi.garlavel.analytics.inner.json

import com.google.gson.annotations.SerializedName

import mobi.garlavel.analytics.inner.json.models.Error
import mobi.garlavel.analytics.inner.json.properties.StudioProperties
import mobi.garlavel.analytics.inner.json.properties.StudioProperty

public data class StudioContentChoosedEvent(@SerializedName("properties") public val properties: StudioProperties) : InnerStatEvent() {

    public companion object {

        /**
         * This form sets no error, so the StudioProperties error and every StudioProperty field
         * except contentType keep their default values.
         */
        @JvmStatic
        public fun create(contentType: String) =
                StudioContentChoosedEvent(properties = StudioProperties(info = StudioProperty(contentType = contentType)))

        @JvmStatic
        public fun create(
                contentType: String,
                contentId: String,
                contentSource: String,
                errorType: String?
        ): StudioContentChoosedEvent {
            // An Error is always attached here, even when errorType is null, so a choice without
            // an error still carries an error object whose type is null.
            return StudioContentChoosedEvent(
                    properties = StudioProperties(
                            info = StudioProperty(contentType = contentType, contentId = contentId, contentSource = contentSource),
                            error = Error(type = errorType))
            )
        }
    }
}
