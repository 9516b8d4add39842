/*
 * Describes zooming into content as a flat map under "properties". The map is null until
 * setProperties runs.
 */
package mobi.garlavel.analytics.inner.json

import com.google.gson.annotations.SerializedName

class ContentZoomedEvent : InnerStatEvent() {

    @SerializedName("properties")
    private var properties: Map<String, Any?>? = null

    /**
     * Besides the current channel and tag, the favorite channel and tag names are sent under their
     * own keys.
     */
    fun setProperties(feedSource: String?, contentType: String?, channelName: String?, tagName: String?, isMuted: Boolean, favoriteChannelName: String?, favoriteTagName: String?) {
        properties = mapOf("feed_source" to feedSource, "content_type" to contentType, "channel_name" to channelName, "tag_name" to tagName, "is_muted" to isMuted, "favorite_channel_name" to favoriteChannelName, "favorite_tag_name" to favoriteTagName)
    }
}
