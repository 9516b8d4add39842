/*
 * Records that comments were opened on a piece of content. The init factory turns a GarlaVel and
 * the screen context into a UserOpenCommentsProperties with content, feed, channel and tag blocks,
 * sent under "properties".
 */
package mobi.garlavel.analytics.inner.json

import com.google.gson.annotations.SerializedName
import mobi.garlavel.analytics.inner.json.properties.ChannelProperty
import mobi.garlavel.analytics.inner.json.properties.ContentProperty
import mobi.garlavel.analytics.inner.json.properties.FeedProperty
import mobi.garlavel.analytics.inner.json.properties.TagProperty
import mobi.garlavel.analytics.inner.json.properties.UserOpenCommentsProperties
import mobi.garlavel.rest.content.GarlaVel

class UserOpenCommentsEvent(
    @SerializedName("properties")
    val properties: UserOpenCommentsProperties
) : InnerStatEvent() {

    /**
     * id, type and isLong are read from the GarlaVel, and action joins them in the content block.
     * Channel and tag blocks are built only for non-null names and are null otherwise. The feed
     * block is always built, with isTooManyTags in its name slot and feedSource as its source.
     */
    companion object {
        /**
         * The content, how the comments were opened, and the feed, channel and tag it was seen in.
         */
        @JvmStatic
        fun init(
            garlaVel: GarlaVel,
            action: String?,
            isFromHashTag: Boolean?,
            isTooManyTags: String?,
            channelName: String?,
            tagName: String?,
            feedSource: String?
        ) = UserOpenCommentsEvent(
            UserOpenCommentsProperties(
                contentProperty = ContentProperty(id = garlaVel.id, type = garlaVel.type, action = action, isLong = garlaVel.isLong),
                feedProperty = FeedProperty(name = isTooManyTags, source = feedSource),
                channel = channelName?.let { ChannelProperty(name = it) },
                tagProperty = tagName?.let { TagProperty(name = it) }
            )
        )
    }
}
