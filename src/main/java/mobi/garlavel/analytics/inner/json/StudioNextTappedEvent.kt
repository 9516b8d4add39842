/*
 * Builds the event for a tap on the studio's next control. A short factory records the content
 * type and screen; a full one adds editing state, content id and source, and the parameter name
 * and value lists. Both put every value into one StudioProperty, wrapped by StudioProperties and
 * serialized under the "properties" key.
 */
package mobi.garlavel.analytics.inner.json

import com.google.gson.annotations.SerializedName

import mobi.garlavel.analytics.inner.json.properties.StudioProperties
import mobi.garlavel.analytics.inner.json.properties.StudioProperty

public data class StudioNextTappedEvent(
        @SerializedName("properties")
        public val properties: StudioProperties
) : InnerStatEvent() {
    public companion object {

        /**
         * Used when only the content type and current screen are known; the editing, content and
         * parameter fields keep their defaults.
         */
        @JvmStatic
        public fun create(contentType: String, screen: String): StudioNextTappedEvent {
            return StudioNextTappedEvent(
                    properties = StudioProperties(
                            info = StudioProperty(
                                    contentType = contentType, screen = screen
                            )
                    )
            )
        }

        /**
         * The two lists are not compared here, so nothing ensures they have the same length or line
         * up by index.
         */
        @JvmStatic
        public fun create(
                contentType: String,
                screen: String,
                editing: String?,
                contentId: String?,
                contentSource: String?,
                parameterNames: List<String>?,
                parameterValues: List<String>?
        ): StudioNextTappedEvent {
            // Null lists, and a null editing state, content id or source, are forwarded as they
            // are; this factory applies no checks or defaults of its own.
            return StudioNextTappedEvent(
                    properties = StudioProperties(
                            info = StudioProperty(
                                    contentType = contentType,
                                    screen = screen,
                                    editing = editing,
                                    contentId = contentId,
                                    contentSource = contentSource,
                                    parameterNames = parameterNames,
                                    parameterValues = parameterValues
                            )
                    )
            )
        }
    }
}
