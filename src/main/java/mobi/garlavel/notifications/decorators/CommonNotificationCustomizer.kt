/*
 * Fills the basic fields of every notification and the text of its RemoteViews. The same buildText
 * logic serves both the builder path and the RemoteViews path, so the title area and the custom
 * views show matching text. Priority depends on how often the notification has been shown and on
 * the priority experiment. The fullscreen decision is handed to FullscreenNotificationManager.
 */
package mobi.garlavel.notifications.decorators

import android.widget.RemoteViews

import androidx.core.app.NotificationCompat

import javax.inject.Inject

import mobi.garlavel.R
import mobi.garlavel.notifications.NotificationCustomizer
import mobi.garlavel.notifications.NotificationParams
import mobi.garlavel.notifications.PushCauseHelper
import mobi.garlavel.notifications.RemoteViewCustomizer
import mobi.garlavel.notifications.criterions.NickInPushCriterion
import mobi.garlavel.notifications.criterions.PushPriorityCriterion
import mobi.garlavel.notifications.fullscreen.FullscreenNotificationManager
import mobi.garlavel.social.auth.AuthSessionManager

class CommonNotificationCustomizer @Inject constructor(
    private val pushPriorityCriterion: PushPriorityCriterion,
    private val nickInPushCriterion: NickInPushCriterion,
    private val authSessionManager: AuthSessionManager,
    private val fullscreenNotificationManager: FullscreenNotificationManager
) : NotificationCustomizer, RemoteViewCustomizer {

    override fun customize(notificationId: Int, params: NotificationParams, builder: NotificationCompat.Builder) {
        builder.setContentTitle(params.title)
        builder.setContentText(buildText(params))
        builder.setSmallIcon(R.drawable.icon_notify_featured)
        builder.setAutoCancel(true)
        builder.setOnlyAlertOnce(true)
        builder.setPriority(getPriority(params))
        builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
        builder.setOngoing(false)
        // Runs after all the setters above, so any builder change it makes is applied on top of
        // them.
        fullscreenNotificationManager.setFullScreenIntentIfNeed(params, builder)
    }

    override fun customize(remoteView: RemoteViews, notificationParams: NotificationParams, isExpandedView: Boolean) {
        remoteView.setTextViewText(R.id.text, buildText(notificationParams))
    }

    private fun buildText(notificationParams: NotificationParams): String? {
        // The nick is prepended only when the criterion is on, the nick is non-empty and the text
        // is non-null. For example, nick "Ann" with text "Hi" gives "Ann, Hi", while null text
        // stays null.
        return if (nickInPushCriterion.isEnabled() && !authSessionManager.authSession.nick.isNullOrEmpty() && notificationParams.text != null) {
            authSessionManager.authSession.nick.toString() + ", " + notificationParams.text
        } else {
            notificationParams.text
        }
    }

    private fun getPriority(params: NotificationParams): Int {
        // A countShown of 0 or 1 counts as a first showing. Any later showing always gets
        // PRIORITY_HIGH, whatever the criterion says.
        return if (params.countShown <= 1) {
            // A first showing gets PRIORITY_MAX only for type "10", type "11" or a store push, and
            // only while the criterion is enabled. Otherwise it gets PRIORITY_DEFAULT.
            if (pushPriorityCriterion.pushPriorityEnabled && params.isPriorityPush()) {
                NotificationCompat.PRIORITY_MAX
            } else {
                NotificationCompat.PRIORITY_DEFAULT
            }
        } else {
            NotificationCompat.PRIORITY_HIGH
        }
    }

    private fun NotificationParams.isPriorityPush(): Boolean {
        return pushTypeId == "10" || pushTypeId == "11" || PushCauseHelper.isStorePush(this)
    }
}
