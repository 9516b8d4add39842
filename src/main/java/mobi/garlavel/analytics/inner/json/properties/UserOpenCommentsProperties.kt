/*
 * Gson model attaching optional content, feed, channel and tag details to an open-comments event;
 * unset sections stay null.
 */
package mobi.garlavel.analytics.inner.json.properties

import com.google.gson.annotations.SerializedName

data class UserOpenCommentsProperties(
    @SerializedName("content")
    var contentProperty: ContentProperty? = null,
    @SerializedName("feed")
    var feedProperty: FeedProperty? = null,
    @SerializedName("channel")
    var channel: ChannelProperty? = null,
    @SerializedName("tag")
    var tagProperty: TagProperty? = null
)
