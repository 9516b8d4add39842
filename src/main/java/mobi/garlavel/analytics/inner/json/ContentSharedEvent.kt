/*
 * Describes a share of content as a flat map under "properties". The map is null until
 * setProperties runs, and a later call replaces it whole.
 */
package mobi.garlavel.analytics.inner.json

import com.google.gson.annotations.SerializedName

class ContentSharedEvent : InnerStatEvent() {

    @SerializedName("properties")
    private var properties: Map<String, Any?>? = null

    /**
     * isMuted is a String here, not a Boolean as in ContentViewedEvent, so callers pass its text
     * form.
     */
    fun setProperties(feedSource: String?, contentType: String?, channelName: String?, tagName: String?, shareType: String?, isMuted: String?, contentTypeOfShare: String?, appName: String?, userId: String?) {
        properties = mapOf("feed_source" to feedSource, "content_type" to contentType, "channel_name" to channelName, "tag_name" to tagName, "share_type" to shareType, "is_muted" to isMuted, "content_type_of_share" to contentTypeOfShare, "app_name" to appName, "user_id" to userId)
    }
}
