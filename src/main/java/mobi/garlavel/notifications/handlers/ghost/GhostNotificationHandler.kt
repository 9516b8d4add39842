/*
 * Handles a push without displaying anything: it parses the raw payload, may force the app badge
 * to the payload's count, and records a receipt event. The parsed data feeds both the badge
 * decision and most tracked fields, so parsing must run first.
 */
package mobi.garlavel.notifications.handlers.ghost

import javax.inject.Inject
import javax.inject.Singleton

import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.audio.AudioController
import mobi.garlavel.notifications.criterions.NotificationBadgeCriterion
import mobi.garlavel.notifications.data.FcmDataParser
import mobi.garlavel.push.register.PushRegisterManager
import mobi.garlavel.util.resources.ResourcesProvider
import mobi.garlavel.notifications.badge.BadgesManager

@Singleton
class GhostNotificationHandler @Inject constructor(
    private val badgeCriterion: NotificationBadgeCriterion,
    private val badgesManager: BadgesManager,
    private val innerEventsTracker: InnerEventsTracker,
    private val pushRegisterManager: PushRegisterManager,
    private val fcmDataParser: FcmDataParser,
    private val audioController: AudioController,
    private val resourcesProvider: ResourcesProvider
) {

    fun handlePush(data: Map<String, String?>) {
        val fcmData = fcmDataParser.parse(data)

        // The badge is forced only when the criterion accepts the payload's count, while the
        // receipt event below is tracked either way.
        if (badgeCriterion.shouldShowBadge(fcmData.num)) {
            badgesManager.forceSetBadge(fcmData.num)
        }

        // Arguments are positional: the literal "badge" and false are fixed for this handler,
        // nulls fill fields it has no value for, and the channel name is resolved to text through
        // resources.
        innerEventsTracker.trackNotificationEvent(
            "Push Received",
            pushRegisterManager.pushToken,
            "badge",
            fcmData.pushTypeId,
            null,
            fcmData.contentId,
            fcmData.pushCause,
            fcmData.num,
            false,
            null,
            null,
            null,
            null,
            null,
            audioController.ringerMode,
            fcmData.isFullscreen,
            null,
            fcmData.channel.importance,
            fcmData.channel.name.asString(resourcesProvider),
            fcmData.channel.id,
            fcmData.fullscreenContextData?.visualType?.value,
            null
        )
    }
}
