/*
 * Analytics event for an unsafe-content review; properties stay null until initProperties builds
 * feed and content objects from its arguments, and Gson then writes them under the feed and
 * content keys.
 */
package mobi.garlavel.common.mobi.garlavel.analytics.inner.json

import com.google.gson.annotations.SerializedName

import mobi.garlavel.analytics.inner.json.InnerStatEvent
import mobi.garlavel.analytics.inner.json.properties.ContentProperty
import mobi.garlavel.analytics.inner.json.properties.FeedProperty

class UnsafeContentReviewEvent : InnerStatEvent() {
    @SerializedName("properties")
    var properties: UnsafeContentReviewProperties? = null


    /**
     * Each call replaces properties, and every argument may be null. FeedProperty takes feedName
     * then feedSource; ContentProperty is filled by position: contentId first, type second,
     * isLongContent sixth and viewPosition eighth, with null in the other seven slots.
     */
    fun initProperties(
        feedName: String?,
        contentId: String?,
        isLongContent: Boolean?,
        viewPosition: Int?,
        feedSource: String?,
        type: String?,
    ) {
        properties = UnsafeContentReviewProperties(
            feed = FeedProperty(
                feedName,
                feedSource
            ),
            content = ContentProperty(
                contentId,
                type,
                null,
                null,
                null,
                isLongContent,
                null,
                viewPosition,
                null,
                null,
                null
            )
        )
    }

    data class UnsafeContentReviewProperties(
        @SerializedName("feed")
        val feed: FeedProperty,

        @SerializedName("content")
        val content: ContentProperty
    )
}
