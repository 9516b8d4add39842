/*
 * Builds and posts chat and notice notifications and reports their analytics, leaving chat-message
 * display and clear-all to subclasses. Notices go through buildNotification, which first ensures a
 * channel through the channel creator and then delegates to the lazily obtained
 * NotificationBuilder. showNotification posts the result, bumps the recreate counter, may fire a
 * bubble's full-screen intent, updates the badge and then sends analytics. The protected helpers
 * (builder factory, chat PendingIntent, channel ids, badge, analytics) give subclasses access to
 * the injected managers held here.
 */
package mobi.garlavel.notifications.displayers

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import co.`milavia`.bricks.SoftAssert
import co.`milavia`.bricks.extras.utils.UriUtils
import co.`milavia`.bricks.utils.SdkUtil
import dagger.Lazy
import mobi.garlavel.R
import mobi.garlavel.analytics.inner.InnerAnalytic
import mobi.garlavel.analytics.inner.InnerAnalyticsHelper
import mobi.garlavel.analytics.inner.PushAnalyticsData
import mobi.garlavel.analytics.inner.helper.NotificationEventType
import mobi.garlavel.analytics.inner.helper.NotificationWrapper
import mobi.garlavel.analytics.inner.helper.NotificationsAnalyticsHelper
import mobi.garlavel.notifications.NotificationParams
import mobi.garlavel.notifications.badge.BadgesManager
import mobi.garlavel.notifications.builder.NotificationBuilder
import mobi.garlavel.notifications.builder.NotificationResourcesProvider
import mobi.garlavel.notifications.channels.NotificationChannelCreator
import mobi.garlavel.notifications.channels.NotificationChannelParams
import mobi.garlavel.notifications.criterions.NotificationBadgeCriterion
import mobi.garlavel.notifications.fullscreen.entity.FullscreenNotificationParams
import mobi.garlavel.notifications.getId
import mobi.garlavel.notifications.handlers.featured.NotificationTypeCriterion
import mobi.garlavel.notifications.recreate.NotificationFeaturedRecreateManager
import mobi.garlavel.notifications.utils.NotificationWasShownChecker
import mobi.garlavel.push.register.PushRegisterManager
import mobi.garlavel.splash.StartActivity
import mobi.garlavel.util.IntentUtils

abstract class NotificationDisplayer(
    innerAnalytic: InnerAnalytic,
    private val notificationBuilderLazy: Lazy<NotificationBuilder>,
    private val badgesManager: BadgesManager,
    private val notificationManager: NotificationManagerCompat,
    private val pushRegisterManager: PushRegisterManager,
    private val channelCreator: NotificationChannelCreator,
    private val typeCriterion: NotificationTypeCriterion,
    private val resourcesProvider: NotificationResourcesProvider,
    private val wasShownChecker: NotificationWasShownChecker,
    protected val badgeCriterion: NotificationBadgeCriterion,
    private val analyticsHelper: NotificationsAnalyticsHelper,
    private val recreateManager: NotificationFeaturedRecreateManager
) {

    private val innerAnalyticsHelper: InnerAnalyticsHelper = innerAnalytic.innerAnalyticsHelper

    /**
     * The icon is picked in priority order: the white icon whenever SdkUtil.geSnowCone() is true,
     * even if a fancy icon is allowed. Otherwise the featured colored icon is used if the type
     * criterion permits it, and the provider's icon in all other cases. Because this is a getter,
     * the choice is re-evaluated for each builder created.
     */
    private val smallIconResId: Int
        get() = when {
            SdkUtil.geSnowCone() -> R.drawable.icon_notification_white
            typeCriterion.canShowFancyIcon -> R.drawable.icon_notify_featured_colored
            else -> resourcesProvider.notificationIcon.resId
        }

    private fun getIconBackgroundColor(context: Context): Int? = when {
        SdkUtil.geSnowCone() -> {
            // icon background color is set only on Android 12+
            context.getColor(R.color.notification_icon_background)
        }
        else -> null
    }

    /**
     * Returns a preconfigured builder with no content text or content intent. The text, push ids,
     * cause and issue type are used only in the delete intent, so a swipe-away can be reported.
     */
    protected fun createNotificationBuilder(
        notificationChannelId: String,
        context: Context,
        text: String,
        channelUrl: String,
        pushTypeId: String,
        pushCause: String?,
        pushIssueType: String?,
        withVibration: Boolean,
        sound: String?,
        isFullscreen: Boolean
    ): NotificationCompat.Builder {
        // A sound name that cannot be resolved, or any error during lookup, yields a null Uri, so
        // setSound(null) is applied rather than the build aborting.
        val soundUri: Uri? = sound?.let {
            try {
                UriUtils.getUriForRawResName(context, it)
            } catch (error: Throwable) {
                null
            }
        }

        val builder = NotificationCompat.Builder(context, notificationChannelId)
        builder.setSmallIcon(smallIconResId)
        builder.setAutoCancel(true)
        // With only-alert-once, re-posting under the same id updates the notification without
        // alerting again.
        builder.setOnlyAlertOnce(true)
        builder.priority = NotificationCompat.PRIORITY_DEFAULT
        builder.setCategory(NotificationCompat.CATEGORY_MESSAGE)
        builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
        builder.setSound(soundUri)

        getIconBackgroundColor(context)?.let {
            builder.color = it
        }
        // Grouping by channelUrl stacks notifications for the same chat. The same string, hashed,
        // is the id that getChannelNotificationId returns.
        builder.setGroup(channelUrl)
        builder.setDeleteIntent(
            IntentUtils.createDeleteIntent(
                context,
                pushRegisterManager.getPushToken(),
                "text",
                pushTypeId,
                text,
                pushCause,
                pushIssueType,
                null,
                isFullscreen
            )
        )

        // Without this flag no defaults are requested on the builder.
        if (withVibration) {
            builder.setDefaults(NotificationCompat.DEFAULT_VIBRATE)
        }

        return builder
    }

    protected fun createChatPendingIntent(
        context: Context,
        chatName: String,
        chatTitle: String,
        pushCause: String?,
        issueType: String?,
        pushTypeId: String
    ): PendingIntent {
        val intent = Intent(context, StartActivity::class.java).apply {
            // A timestamp action makes each intent unequal under Intent.filterEquals. This stops
            // the system from reusing an earlier PendingIntent and overwriting its extras through
            // FLAG_UPDATE_CURRENT.
            action = System.currentTimeMillis().toString()
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            putExtra("intent.id", System.currentTimeMillis().toString())
            putExtra("intent.nonmenu.fragment", true)
            putExtra("PARAM_CHAT_NAME", chatName)
            putExtra("PARAM_CHAT_TITLE", chatTitle)
        }

        // Analytics data is put on the intent before it is wrapped, since an immutable
        // PendingIntent's extras cannot be filled in afterwards.
        innerAnalyticsHelper.markNotification(
            intent,
            PushAnalyticsData(pushTypeId, chatName, null, pushCause, null, null, issueType)
        )
        // The request code is chatName.hashCode(). FLAG_IMMUTABLE keeps any receiver of the
        // PendingIntent from filling in the intent.
        return PendingIntent.getActivity(
            context,
            chatName.hashCode(),
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    /**
     * Callers can use this to build without posting. For countShown 0 or 1 the channel params get
     * true in their third argument, and for 2 or more they get false. The creator's pair is split:
     * its first element goes to the builder and its second into the wrapper.
     */
    fun buildNotification(notificationParams: NotificationParams): NotificationWrapper {
        val channelParams = NotificationChannelParams(
            notificationParams.channel,
            notificationParams.sound,
            notificationParams.countShown <= 1
        )

        val notificationChannelData =
            channelCreator.createAndCheckNotificationChannel(channelParams)
        val builder = notificationBuilderLazy.get()
            .buildNotification(notificationChannelData.first, notificationParams)

        return NotificationWrapper(builder, notificationChannelData.second)
    }

    /**
     * cancel(id) matches only notifications posted without a tag.
     */
    @SuppressLint("MissingPermission")
    fun dismissNotification(id: Int) {
        notificationManager.cancel(id)
    }

    /**
     * Tag and id must both equal what was passed to notify, as with the channel id tag in
     * showNotification.
     */
    @SuppressLint("MissingPermission")
    fun dismissNotification(tag: String, id: Int) {
        notificationManager.cancel(tag, id)
    }

    /**
     * The same URL always maps to the same id, so cancelNotification can find it without stored
     * state.
     */
    protected fun getChannelNotificationId(channelUrl: String): Int =
        channelUrl.hashCode()

    /**
     * The count is applied as given; showNotification checks badgeCriterion before calling this.
     */
    protected fun setBadgeCount(count: Int) {
        badgesManager.forceSetBadge(count)
    }

    protected fun sendReceivedAnalytics(notificationParams: NotificationParams) {
        analyticsHelper.sendNotificationAnalytics(
            notificationParams,
            NotificationEventType.RECEIVED
        )
    }

    /**
     * SHOWN is reported only when the checker confirms the notification was shown; otherwise
     * nothing is sent.
     */
    protected fun sendShownAnalytics(notificationParams: NotificationParams) {
        if (!wasShownChecker.wasNotificationShown(notificationParams)) {
            return
        }

        analyticsHelper.sendNotificationAnalytics(notificationParams, NotificationEventType.SHOWN)
    }

    private fun sendChannelDisabledAnalytics(
        notificationParams: NotificationParams,
        isChannelDisabled: Boolean
    ) {
        if (isChannelDisabled) {
            analyticsHelper.sendNotificationAnalytics(
                notificationParams,
                NotificationEventType.CHANNEL_DISABLED
            )
        }
    }

    /**
     * The notification is posted first, so the recreate count, bubble launch, badge and analytics
     * all act on a notification the manager has already received.
     */
    private fun showNotification(
        notificationParams: NotificationParams,
        isAnalyticsRequired: Boolean,
        isNeedTrackPushReceived: Boolean
    ) {
        val notificationWrapper = buildNotification(notificationParams)
        val notification = notificationWrapper.notification

        // The tag is channel.id and the id is getId(), so dismissing needs the same pair, and
        // reposting with both equal replaces the earlier notification.
        notificationManager.notify(
            notificationParams.channel.id,
            notificationParams.getId(),
            notification
        )
        // Runs for every posted notice, including recreated ones. Whether the count changes
        // depends on the push type and fullscreen flag given.
        recreateManager.increaseNotificationShownCountIfNeed(
            notificationParams.pushTypeId,
            notificationParams.isFullscreen
        )

        val fullscreenNotificationParams =
            FullscreenNotificationParams(notificationParams, notificationParams.fullscreenContextData)

        // For bubble types the full-screen intent is sent immediately. A null intent sends
        // nothing.
        if (fullscreenNotificationParams.type?.isBubble() == true) {
            try {
                notification.fullScreenIntent?.send()
            } catch (error: Throwable) {
                // A CanceledException is swallowed silently. Any other error is reported through
                // SoftAssert.fail, and the method carries on to badge and analytics.
                val cancelledException = error !is PendingIntent.CanceledException

                if (cancelledException) {
                    SoftAssert.fail(error)
                }
            }
        }

        // Example: with num 3 and a criterion that accepts it, the badge is forced to 3; otherwise
        // the badge is left unchanged.
        if (badgeCriterion.shouldShowBadge(notificationParams.num)) {
            setBadgeCount(notificationParams.num)
        }

        // showNotices sends RECEIVED, SHOWN and possibly CHANNEL_DISABLED.
        // showNoticesWithoutPushReceiver skips RECEIVED, and showNoticesWithoutAnalytics sends
        // none of them.
        if (isAnalyticsRequired) {
            if (isNeedTrackPushReceived) {
                sendReceivedAnalytics(notificationParams)
            }

            sendShownAnalytics(notificationParams)
            sendChannelDisabledAnalytics(
                notificationParams,
                notificationWrapper.isChannelForNotificationDisabled
            )
        }
    }

    abstract fun showNewChatMessageNotification(notificationParams: NotificationParams)

    abstract fun clearAll()

    /**
     * Cancels the untagged notification whose id is channelUrl's hash code.
     */
    fun cancelNotification(channelUrl: String) {
        dismissNotification(getChannelNotificationId(channelUrl))
    }

    fun showNotices(notificationParams: NotificationParams) {
        showNotification(notificationParams, isAnalyticsRequired = true, isNeedTrackPushReceived = true)
    }

    fun showNoticesWithoutAnalytics(notificationParams: NotificationParams) {
        showNotification(notificationParams, isAnalyticsRequired = false, isNeedTrackPushReceived = false)
    }

    fun showNoticesWithoutPushReceiver(notificationParams: NotificationParams) {
        showNotification(notificationParams, isAnalyticsRequired = true, isNeedTrackPushReceived = false)
    }
}
