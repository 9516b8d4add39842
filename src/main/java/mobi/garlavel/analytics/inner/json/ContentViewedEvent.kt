/*
 * Describes content being viewed as a flat map under "properties". The map is null until
 * setProperties runs, and each call replaces it.
 */
package mobi.garlavel.analytics.inner.json

import com.google.gson.annotations.SerializedName

class ContentViewedEvent : InnerStatEvent() {

    @SerializedName("properties")
    private var properties: Map<String, Any?>? = null

    /**
     * isMuted is the only argument that cannot be null; position is an Int and isTooManyTags a
     * String.
     */
    fun setProperties(feedSource: String?, contentType: String?, channelName: String?, tagName: String?, isMuted: Boolean, fromBanners: Boolean?, networkType: String?, position: Int?, isTooManyTags: String?, viewerType: String?) {
        properties = mapOf("feed_source" to feedSource, "content_type" to contentType, "channel_name" to channelName, "tag_name" to tagName, "is_muted" to isMuted, "from_banners" to fromBanners, "network_type" to networkType, "position" to position, "is_too_many_tags" to isTooManyTags, "viewer_type" to viewerType)
    }
}
