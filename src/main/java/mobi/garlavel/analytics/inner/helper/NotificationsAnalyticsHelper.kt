/*
 * Turns a NotificationParams and an event type into a single trackNotificationEvent call on
 * InnerEventsTracker. Before the call it derives the event name from the type, a display criterion
 * from the badge check, an image URL gated by a feature flag, and a lock-screen state for some
 * types. The remaining arguments come straight from the params, the push token and the ringer
 * mode.
 */
package mobi.garlavel.analytics.inner.helper

import android.app.KeyguardManager
import javax.inject.Inject
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper
import mobi.garlavel.audio.AudioController
import mobi.garlavel.notifications.NotificationParams
import mobi.garlavel.notifications.criterions.NotificationBadgeCriterion
import mobi.garlavel.push.register.PushRegisterManager
import mobi.garlavel.util.resources.ResourcesProvider

class NotificationsAnalyticsHelper @Inject constructor(
    private val keyguardManager: KeyguardManager,
    private val notificationBadgeCriterion: NotificationBadgeCriterion,
    private val pushRegisterManager: PushRegisterManager,
    private val appFeaturesHelper: GarlaVelAppFeaturesHelper,
    private val audioController: AudioController,
    private val innerEventsTracker: InnerEventsTracker,
    private val resourcesProvider: ResourcesProvider
) {

    fun sendNotificationAnalytics(notificationParams: NotificationParams, notificationEventType: NotificationEventType) {
        // The badge check picks the name and the number together. If the badge should show, num is
        // reported with "badge_and_text"; otherwise the number is dropped to null.
        val displayCriterion = if (notificationBadgeCriterion.shouldShowBadge(notificationParams.num)) {
            "badge_and_text" to notificationParams.num
        } else {
            "text" to null
        }

        val displayCriterionName = displayCriterion.first
        val num = displayCriterion.second

        val name: String? = when (notificationEventType) {
            NotificationEventType.CHANNEL_DISABLED -> "Push Channel Disabled"
            NotificationEventType.RECEIVED -> "Push Received"
            NotificationEventType.SHOWN -> "Notification Shown"
        }
        // Only SHOWN events report countShown; the other two types send null.
        val countShown = if (name == "Notification Shown") notificationParams.countShown else null

        // The URL is kept only when the feature flag is enabled. A missing URL and a disabled flag
        // both end as an empty string through orEmpty.
        val imageUrl = notificationParams.thumbUrl?.let {
            if (appFeaturesHelper.pushImageUrlAnalyticsParams.isEnabled) {
                it
            } else {
                null
            }
        }.orEmpty()

        val visualType = notificationParams.fullscreenContextData?.visualType?.value
        // The has-image argument checks thumbUrl directly, so it can be true while the URL
        // argument is empty. The keyguard state is sent for SHOWN and CHANNEL_DISABLED and is null
        // for RECEIVED.
        innerEventsTracker.trackNotificationEvent(
            name,
            pushRegisterManager.pushToken,
            displayCriterionName,
            notificationParams.pushTypeId,
            notificationParams.text,
            notificationParams.contentId,
            notificationParams.pushCause,
            num,
            !notificationParams.thumbUrl.isNullOrEmpty(),
            imageUrl,
            notificationParams.featuredShowAt,
            notificationParams.issueId,
            notificationParams.issueType,
            notificationParams.contextTitle,
            audioController.ringerMode,
            notificationParams.isFullscreen,
            if (notificationEventType != NotificationEventType.RECEIVED) keyguardManager.isKeyguardLocked else null,
            notificationParams.channel.importance,
            notificationParams.channel.name.asString(resourcesProvider),
            notificationParams.channel.id,
            visualType,
            countShown
        )
    }

}
