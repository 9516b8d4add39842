/*
 * Builds the analytics event recorded when long-form content is opened. Its properties are grouped
 * into feed, content, channel, tag, interface and network objects. The static factory takes flat
 * arguments, wraps each one in its property object and assembles them into
 * LongContentOpenedProperties. Channel and tag are optional, while the other groups are always
 * built.
 */
package mobi.garlavel.analytics.inner.json

import com.google.gson.annotations.SerializedName

import mobi.garlavel.analytics.inner.json.properties.ChannelProperty
import mobi.garlavel.analytics.inner.json.properties.ContentProperty
import mobi.garlavel.analytics.inner.json.properties.FeedProperty
import mobi.garlavel.analytics.inner.json.properties.InterfaceProperty
import mobi.garlavel.analytics.inner.json.properties.NetworkProperty
import mobi.garlavel.analytics.inner.json.properties.TagProperty

/**
 * As a data class, its equals, hashCode and copy cover only properties, not the inherited fields
 * such as id or timestamp.
 */
data class LongContentOpened(@SerializedName("properties") val properties: LongContentOpenedProperties) : InnerStatEvent() {

    companion object {
        @JvmStatic
        fun create(feedName: String, contentId: String, channelName: String?, tagName: String?, isSoundOn: Boolean, networkType: String, viewPosition: Int?, feedSource: String?, type: String?): LongContentOpened {
            val feed = FeedProperty(feedName, feedSource)
            // The view position is carried as the content's viewPosition, and may be null.
            val content = ContentProperty(contentId, type, viewPosition = viewPosition)
            // A null channel or tag name leaves that group null instead of building an empty
            // property.
            val channel = channelName?.let { ChannelProperty(it) }
            val tag = tagName?.let { TagProperty(it) }
            val inter = InterfaceProperty(isSoundOn)
            val network = NetworkProperty(networkType)
            val properties = LongContentOpenedProperties(feed, content, channel, tag, inter, network)
            return LongContentOpened(properties)
        }
    }

    /**
     * networkProperty is the only var here, so the network group can be replaced after the event
     * is created.
     */
    data class LongContentOpenedProperties(
            @SerializedName("feed") val feed: FeedProperty,
            @SerializedName("content") val content: ContentProperty,
            @SerializedName("channel") val channel: ChannelProperty?,
            @SerializedName("tag") val tagProperty: TagProperty?,
            @SerializedName("interface") val anInterface: InterfaceProperty,
            @SerializedName("network") var networkProperty: NetworkProperty)
}
