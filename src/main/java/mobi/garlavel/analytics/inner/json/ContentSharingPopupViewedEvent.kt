/*
 * Builds the JSON payload for a content-sharing popup view event, which Gson writes under a
 * "properties" key. The nested Properties holds feed, social, content, channel and tag sections,
 * and its secondary constructor fills them from flat strings.
 */
package mobi.garlavel.analytics.inner.json

import com.google.gson.annotations.SerializedName

import mobi.garlavel.analytics.inner.json.properties.ChannelProperty
import mobi.garlavel.analytics.inner.json.properties.ContentProperty
import mobi.garlavel.analytics.inner.json.properties.FeedProperty
import mobi.garlavel.analytics.inner.json.properties.SocialProperty
import mobi.garlavel.analytics.inner.json.properties.TagProperty

class ContentSharingPopupViewedEvent(
    @field:SerializedName("properties") val properties: Properties
) : InnerStatEvent() {

    /**
     * Every section is a nullable var, so a section can be replaced or cleared after construction.
     */
    data class Properties(
        @SerializedName("feed") var feed: FeedProperty?,
        @SerializedName("social") var social: SocialProperty?,
        @SerializedName("content") var content: ContentProperty?,
        @SerializedName("channel") var channel: ChannelProperty?,
        @SerializedName("tag") var tag: TagProperty?
    ) {
        /**
         * Feed, social and content are always created. Channel and tag stay null when their names
         * are null. Social receives only socialTypes, with its other two arguments null.
         */
        constructor(
            feedName: String,
            contentId: String,
            channelName: String?,
            tagName: String?,
            socialTypes: String?,
            feedSource: String?,
            type: String?
        ) : this(
            FeedProperty(name = feedName, source = feedSource),
            SocialProperty(socialTypes, null, null),
            ContentProperty(id = contentId, type = type),
            channelName?.let { ChannelProperty(name = it) },
            tagName?.let { TagProperty(name = it) }
        )
    }
}
