/*
 * Builds the JSON payload sent when a content view completes, with feed, content, channel, tag,
 * interface and network sections under "properties". The create factory maps flat viewing
 * arguments into those sections, and @JvmStatic exposes it to Java as a static method on
 * ContentViewCompleted.
 */
package mobi.garlavel.analytics.inner.json

import com.google.gson.annotations.SerializedName

import kotlin.jvm.JvmStatic

import mobi.garlavel.analytics.inner.json.properties.ChannelProperty
import mobi.garlavel.analytics.inner.json.properties.ContentProperty
import mobi.garlavel.analytics.inner.json.properties.FeedProperty
import mobi.garlavel.analytics.inner.json.properties.InterfaceProperty
import mobi.garlavel.analytics.inner.json.properties.NetworkProperty
import mobi.garlavel.analytics.inner.json.properties.TagProperty

data class ContentViewCompleted(
    @SerializedName("properties") val properties: ContentViewCompletedProperties
) : InnerStatEvent() {

    /**
     * Feed, content, interface and network are always present, while channel and tag may be null.
     * networkProperty is a var, so it can be swapped after creation.
     */
    data class ContentViewCompletedProperties(
        @SerializedName("feed") val feed: FeedProperty,
        @SerializedName("content") val content: ContentProperty,
        @SerializedName("channel") val channel: ChannelProperty?,
        @SerializedName("tag") val tagProperty: TagProperty?,
        @SerializedName("interface") val anInterface: InterfaceProperty,
        @SerializedName("network") var networkProperty: NetworkProperty,
    )

    companion object {
        @JvmStatic
        fun create(
            feedName: String,
            contentId: String,
            channelName: String?,
            tagName: String?,
            isSoundOn: Boolean,
            viewedTimeMs: Long,
            networkType: String,
            viewPosition: Int?,
            feedSource: String?,
            type: String,
            videoBitrates: List<Float>? = null,
            videoResolutions: List<Int>? = null,
            videoDownloadSpeeds: List<Float>? = null
        ): ContentViewCompleted {
            // viewedTimeMs becomes the content's viewTimeMs and isSoundOn becomes
            // lastClickSound. Channel and tag are left null when their names are null.
            return ContentViewCompleted(
                ContentViewCompletedProperties(
                    FeedProperty(name = feedName, source = feedSource),
                    ContentProperty(
                        id = contentId,
                        type = type,
                        viewTimeMs = viewedTimeMs,
                        viewPosition = viewPosition,
                        videoQualityBitrate = videoBitrates,
                        videoQualityResolution = videoResolutions,
                        videoQualityDownloadSpeed = videoDownloadSpeeds
                    ),
                    channelName?.let { ChannelProperty(name = it) },
                    tagName?.let { TagProperty(name = it) },
                    InterfaceProperty(lastClickSound = isSoundOn),
                    NetworkProperty(type = networkType)
                )
            )
        }
    }
}
