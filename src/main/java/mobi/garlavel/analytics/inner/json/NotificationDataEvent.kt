/*
 * Builds an analytics event from flat push notification values. The factory wraps the token in a
 * PushToken and packs the other values into a PushProperty. It then nests both in
 * NotificationDataProperties, which Gson writes under the event's "properties" key.
 */
package mobi.garlavel.analytics.inner.json

import co.`milavia`.bricks.DontObfuscate
import com.google.gson.annotations.SerializedName
import mobi.garlavel.analytics.inner.json.models.PushToken
import mobi.garlavel.analytics.inner.json.properties.PushProperty

@DontObfuscate
class NotificationDataEvent(
    @field:SerializedName(value = "properties")
    val notificationProperties: NotificationDataProperties
) : InnerStatEvent() {

    /**
     * Gson names the two fields "push_token" and "push". Both are nullable, but the factory always
     * supplies non-null objects.
     */
    data class NotificationDataProperties(
        @field:SerializedName(value = "push_token")
        val pushToken: PushToken?,
        @field:SerializedName(value = "push")
        val push: PushProperty?
    )

    companion object {

        @JvmStatic
        fun of(
            pushToken: String?,
            pushType: String?,
            pushTypeId: String?,
            pushText: String?,
            contentId: String?,
            pushCause: String?,
            numberOfBadges: Int?,
            hasImageUrl: Boolean,
            imageUrl: String?,
            featuredShowAt: Long?,
            issueId: String?,
            issueType: String?,
            pushTitle: String?,
            ringerMode: String?,
            isFullscreenPush: Boolean?,
            isScreenBlocked: Boolean?,
            channelImportance: Int?,
            channelName: String?,
            channelId: String?,
            visualType: String?,
            countShown: Int?
        ): NotificationDataEvent {
            // The wrapper is built even when pushToken is null, so any null stays inside
            // PushToken.
            val pushTokenHandler = PushToken(pushToken)
            // Arguments are positional, and many share the type String?, so their order must match
            // PushProperty's constructor exactly; a swap still compiles but mislabels values.
            // numberOfBadges comes before contentId here, unlike in the parameter list, and the
            // eleventh slot is always null.
            val pushProperty = PushProperty(
                pushType,
                pushTypeId,
                pushText,
                numberOfBadges,
                contentId,
                pushCause,
                featuredShowAt,
                issueId,
                issueType,
                pushTitle,
                null,
                isFullscreenPush,
                channelName,
                channelImportance,
                channelId,
                visualType,
                hasImageUrl,
                imageUrl,
                ringerMode,
                isScreenBlocked,
                countShown
            )
            return NotificationDataEvent(
                NotificationDataProperties(
                    pushTokenHandler,
                    pushProperty
                )
            )
        }
    }
}
