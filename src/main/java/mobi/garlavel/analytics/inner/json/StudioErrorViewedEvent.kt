/*
 * Builds the event for an error shown in the studio, pairing the content type and screen with an
 * Error that holds the error type, message text, optional code and url.
 */
package mobi.garlavel.analytics.inner.json

import com.google.gson.annotations.SerializedName

import mobi.garlavel.analytics.inner.json.models.Error
import mobi.garlavel.analytics.inner.json.properties.StudioErrorViewedProperties
import mobi.garlavel.analytics.inner.json.properties.StudioProperty

public data class StudioErrorViewedEvent(@SerializedName("properties") public val properties: StudioErrorViewedProperties) : InnerStatEvent() {

    public companion object {

        /**
         * text becomes the Error message and is the only non-nullable value; code and url default
         * to null for Kotlin callers, while Java callers see one signature with all six.
         */
        @JvmStatic
        public fun create(
                contentType: String?,
                screen: String?,
                errorType: String?,
                text: String,
                code: Int? = null,
                url: String? = null,
        ) =
                StudioErrorViewedEvent(properties = StudioErrorViewedProperties(info = StudioProperty(contentType = contentType, screen = screen), error = Error(type = errorType, url = url, message = text, code = code)))
    }
}
