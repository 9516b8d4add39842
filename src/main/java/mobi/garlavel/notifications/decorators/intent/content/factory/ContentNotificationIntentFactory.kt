/*
 * Builds the Intent that a notification opens when tapped, or returns null when the params select
 * no content filler. The push type picks a lazily created filler that writes the content extras.
 * The factory then picks the launch activity, stamps id and package extras and attaches analytics
 * data. It also adds cancel, notification id and action extras depending on channel and arguments.
 * As a side effect, each successful call trims active ungrouped notifications through
 * PushNotificationsManager.
 */
package mobi.garlavel.notifications.decorators.intent.content.factory

import android.content.Context
import android.content.Intent
import android.service.notification.StatusBarNotification
import dagger.Lazy
import javax.inject.Inject
import mobi.garlavel.analytics.inner.InnerAnalytic
import mobi.garlavel.analytics.inner.InnerAnalyticsHelper
import mobi.garlavel.analytics.inner.PushAnalyticsData
import mobi.garlavel.notifications.NotificationParams
import mobi.garlavel.notifications.action.NotificationActionsAnalytics
import mobi.garlavel.notifications.channels.Channel
import mobi.garlavel.notifications.decorators.intent.content.fillers.BoostMemeIntentFiller
import mobi.garlavel.notifications.decorators.intent.content.fillers.ChatInviteIntentFiller
import mobi.garlavel.notifications.decorators.intent.content.fillers.ChatMessageIntentFilter
import mobi.garlavel.notifications.decorators.intent.content.fillers.ContentIntentFiller
import mobi.garlavel.notifications.decorators.intent.content.fillers.GeneralContentIntentFiller
import mobi.garlavel.notifications.decorators.intent.content.fillers.LocationRequestsIntentFiller
import mobi.garlavel.notifications.decorators.intent.content.fillers.MapAnnounceIntentFiller
import mobi.garlavel.notifications.decorators.intent.content.fillers.ReportProcessedIntentFiller
import mobi.garlavel.notifications.decorators.intent.content.fillers.SettingsContentIntentFiller
import mobi.garlavel.notifications.featured.PushNotificationsManager
import mobi.garlavel.notifications.fullscreen.BaseFullscreenNotificationActivity
import mobi.garlavel.notifications.fullscreen.FullscreenBubbleNotificationActivity
import mobi.garlavel.notifications.fullscreen.FullscreenNotificationActivity
import mobi.garlavel.notifications.fullscreen.entity.FullscreenNotificationParams
import mobi.garlavel.splash.StartActivity

class ContentNotificationIntentFactory @Inject constructor(
    private val context: Context,
    private val generalContentIntentFiller: Lazy<GeneralContentIntentFiller>,
    private val boostMemeIntentFiller: Lazy<BoostMemeIntentFiller>,
    private val locationRequestsIntentFiller: Lazy<LocationRequestsIntentFiller>,
    private val chatInviteIntentFiller: Lazy<ChatInviteIntentFiller>,
    private val chatMessageIntentFilter: Lazy<ChatMessageIntentFilter>,
    private val mapAnnounceIntentFiller: Lazy<MapAnnounceIntentFiller>,
    private val reportProcessedIntentFiller: Lazy<ReportProcessedIntentFiller>,
    private val settingsContentIntentFiller: Lazy<SettingsContentIntentFiller>,
    private val pushNotificationsManager: PushNotificationsManager,
    private val notificationActionsAnalytics: Lazy<NotificationActionsAnalytics>,
    innerAnalytic: InnerAnalytic
) {
    private val innerAnalyticsHelper: InnerAnalyticsHelper = innerAnalytic.innerAnalyticsHelper

    /**
     * Counts active notifications without a group and cancels the oldest until one fewer than max
     * remain, leaving space for the one being built. For example, 5 active with max 3 gives amount
     * 3, so three are cancelled and 2 remain. With 1 active and max 3, amount is -1 and nothing
     * happens. Grouped notifications are never counted or cancelled here.
     */
    private fun cancelExcessNotifications(max: Int) {
        val filter: (StatusBarNotification) -> Boolean = { it.notification.group == null }
        var amount = pushNotificationsManager.getActiveNotifications(filter).size - max + 1
        while (amount-- > 0) {
            // The list is fetched again on each pass, so the oldest is chosen from what is still
            // active after the previous cancel.
            val notifications = pushNotificationsManager.getActiveNotifications(filter)
            pushNotificationsManager.cancelOldestNotification(notifications)
        }
    }

    /**
     * Wraps the params in FullscreenNotificationParams only to read its type. Bubble types open
     * the bubble activity, and any other type or a null type opens the standard fullscreen one.
     */
    private fun getFullscreenActivityClass(params: NotificationParams): Class<out BaseFullscreenNotificationActivity?> {
        val fullscreenParams = FullscreenNotificationParams(
            params,
            params.fullscreenContextData
        )
        return if (fullscreenParams.type?.isBubble() == true) FullscreenBubbleNotificationActivity::class.java else FullscreenNotificationActivity::class.java
    }

    private fun getContentFiller(params: NotificationParams): ContentIntentFiller? {
        val pushTypeId = params.pushTypeId
        // Only the chosen Lazy is resolved by get(), so fillers for other push types are never
        // created. A null or unlisted push type falls back to the general filler. "000000000" uses
        // the general filler only when contentId is present and otherwise yields null, which makes
        // createNotificationIntent return null.
        val contentFiller: Lazy<out ContentIntentFiller>? = if (pushTypeId != null) {
            when (pushTypeId) {
                "000000000" -> params.contentId?.let { generalContentIntentFiller }
                "41" -> chatMessageIntentFilter
                "61" -> chatInviteIntentFiller
                "130" -> boostMemeIntentFiller
                "140" -> locationRequestsIntentFiller
                "150" -> mapAnnounceIntentFiller
                "170" -> reportProcessedIntentFiller
                "190" -> settingsContentIntentFiller
                else -> generalContentIntentFiller
            }
        } else generalContentIntentFiller
        return contentFiller?.get()
    }

    private fun createAnalyticsData(params: NotificationParams, isPushExpanded: Boolean?): PushAnalyticsData {
        // Push type "41" reports the chat name in the text slot and passes no content id, leaving
        // the unnamed remaining fields at their defaults. Every other type fills the full record,
        // including the visual type from the fullscreen context.
        return when (params.pushTypeId) {
            "41" -> PushAnalyticsData(
                params.pushTypeId,
                params.chatName,
                null,
                params.pushCause,
                issueType = params.issueType,
                isExpanded = isPushExpanded,
                isFullscreen = params.isFullscreen
            )
            else -> {
                val visualType = params.fullscreenContextData?.visualType?.value
                PushAnalyticsData(
                    params.pushTypeId,
                    params.text,
                    params.contentId,
                    params.pushCause,
                    params.featuredShowAt,
                    params.issueId,
                    params.issueType,
                    params.contextTitle,
                    isPushExpanded,
                    params.isFullscreen,
                    params.channel,
                    visualType,
                    params.countShown
                )
            }
        }
    }

    fun createNotificationIntent(
        notificationId: Int,
        params: NotificationParams,
        isPushExpanded: Boolean? = null,
        action: String? = null,
        isFullscreen: Boolean = false
    ): Intent? {
        // A null filler returns early, so no extras are written and no notifications are trimmed.
        val contentFiller = getContentFiller(params) ?: return null
        val activityClass: Class<*> =
            if (isFullscreen) getFullscreenActivityClass(
                params
            ) else StartActivity::class.java
        val intent = Intent(context, activityClass)
        // The current time in milliseconds, as a string, gives each built intent its own id extra.
        intent.putExtra("intent.id", System.currentTimeMillis().toString())
        intent.putExtra("intent.package.name", context.packageName)
        // The filler writes its content extras first, and the analytics and flag steps below run
        // on the filled intent.
        contentFiller.fillIntent(intent, notificationId, params)
        innerAnalyticsHelper.markNotification(intent, createAnalyticsData(params, isPushExpanded))
        if (params.channel is Channel.Featured) {
            pushNotificationsManager.putCancelAll(intent, params.hideOnClick)
        }
        // A non-null isPushExpanded, whether true or false, makes the notification id travel with
        // the intent, while the default null omits it.
        if (isPushExpanded != null) {
            pushNotificationsManager.putNotificationId(intent, notificationId)
        }
        if (action != null) {
            notificationActionsAnalytics.get().putAction(intent, action)
        }
        // Only fullscreen intents with a bubble type target the bubble activity, and only those
        // get the new-task and clear-top flags.
        if (intent.isBubbleIntent()) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
        cancelExcessNotifications(params.maxNotifications)
        return intent
    }

    private fun Intent.isBubbleIntent() =
        component?.className == FullscreenBubbleNotificationActivity::class.java.name
}
