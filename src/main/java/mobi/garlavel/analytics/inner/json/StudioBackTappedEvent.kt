/*
 * Builds the event recorded when back is tapped in the studio, nesting the arguments in a
 * StudioProperty that StudioProperties wraps under the serialized "properties" key.
 */
package mobi.garlavel.analytics.inner.json

import com.google.gson.annotations.SerializedName

import mobi.garlavel.analytics.inner.json.properties.StudioProperties
import mobi.garlavel.analytics.inner.json.properties.StudioProperty

public data class StudioBackTappedEvent(@SerializedName("properties") public val properties: StudioProperties) : InnerStatEvent() {

    public companion object {

        /**
         * Only screen is non-nullable; the other four may be null and are forwarded unchanged, so
         * Java callers must pass all five values, using null for the unknown ones.
         */
        @JvmStatic
        public fun create(
                contentType: String?,
                screen: String,
                editing: String?,
                contentId: String?,
                contentSource: String?,
        ) = StudioBackTappedEvent(properties = StudioProperties(info = StudioProperty(contentType = contentType, screen = screen, editing = editing, contentId = contentId, contentSource = contentSource)))
    }
}
