/*
 * Payload for a tap on the studio popup: an optional feed and an origin string under "properties".
 */
package mobi.garlavel.analytics.inner.json

import com.google.gson.annotations.SerializedName
import mobi.garlavel.analytics.inner.json.properties.FeedProperty

class StudioPopupTappedEvent(
    @SerializedName("properties")
    val properties: Properties
) : InnerStatEvent() {

    data class Properties(
        @SerializedName("feed")
        val feed: FeedProperty?,
        @SerializedName("origin")
        val origin: String?
    )

    companion object {
        /**
         * A null feedSource gives a null feed rather than an empty FeedProperty, and the feed's
         * name is never set here.
         */
        @JvmStatic
        fun create(feedSource: String?, origin: String?) =
            StudioPopupTappedEvent(Properties(feedSource?.let { FeedProperty(source = it) }, origin))
    }
}
