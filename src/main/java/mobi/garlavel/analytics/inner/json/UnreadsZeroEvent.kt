/*
 * Records that the unread count reached zero, with the content id, channel and tag names.
 */
package mobi.garlavel.analytics.inner.json

import com.google.gson.annotations.SerializedName

class UnreadsZeroEvent(
    @SerializedName("properties")
    val properties: Properties
) : InnerStatEvent() {

    /**
     * channelName and tagName are written as "channel" and "tag".
     */
    data class Properties(
        @SerializedName("content_id")
        val contentId: String?,
        @SerializedName("channel")
        val channelName: String?,
        @SerializedName("tag")
        val tagName: String?
    )
}
