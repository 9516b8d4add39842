/*
 * Records that a push was smiled on the lock screen, copying PushAnalyticsData fields into a
 * PushProperty. That PushProperty is wrapped in PushSmiledOnLockScreenProperties under
 * "properties". The factory returns it as InnerStatEvent.
 */
package mobi.garlavel.analytics.inner.json

import com.google.gson.annotations.SerializedName

import mobi.garlavel.analytics.inner.PushAnalyticsData
import mobi.garlavel.analytics.inner.json.properties.PushProperty
import mobi.garlavel.analytics.inner.json.properties.PushSmiledOnLockScreenProperties

class PushSmiledOnLockScreenEvent(
        @SerializedName("properties")
        val properties: PushSmiledOnLockScreenProperties
) : InnerStatEvent() {
    companion object {
        @JvmStatic
        fun of(params: PushAnalyticsData): InnerStatEvent = with(params) {
            PushSmiledOnLockScreenEvent(
                properties = PushSmiledOnLockScreenProperties(
                    push = PushProperty(
                        null,
                        typeId = typeId,
                        text = text,
                        null,
                        contentId = contentId,
                        cause = cause,
                        featuredShowAt = featuredShowAt,
                        issueId = issueId,
                        issueType = issueType,
                        title = title,
                        isExpanded = isExpanded,
                        isFullscreen = isFullscreen,
                        channelName = null,
                        channelImportance = null,
                        channelId = null,
                        null
                    )
                )
            )
        }
    }
}
