/*
 * Routes chat messages, notices and recreated notices either straight to NotificationDisplayer or,
 * when a thumbnail URL is present, to one of three thumbnail loaders. Thumbnail dispatch uses the
 * controller when the fcmNotificationThumb experiment is on. Otherwise it runs a job through
 * JobRunnerProxy when SdkUtil.geSnowCone() is true or the work-manager feature is enabled, and
 * starts a foreground service in the remaining case. Recreation first dismisses the existing
 * notification, then reposts it without received-push analytics.
 */
package mobi.garlavel.notifications.displayers

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import co.`milavia`.bricks.utils.SdkUtil
import javax.inject.Inject
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper
import mobi.garlavel.jobs.configuration.JobRunnerProxy
import mobi.garlavel.notifications.NotificationParams
import mobi.garlavel.notifications.getId
import mobi.garlavel.notifications.handlers.thumb.LoadThumbNotificationController
import mobi.garlavel.notifications.handlers.thumb.LoadThumbNotificationService

class NotificationDisplayerProxy @Inject constructor(
    private val context: Context,
    private val notificationDisplayer: NotificationDisplayer,
    private val jobRunnerProxy: JobRunnerProxy,
    private val featuresHelper: GarlaVelAppFeaturesHelper,
    private val experimentsHelper: GarlaVelAppExperimentsHelper,
    private val loadThumbController: LoadThumbNotificationController
) {

    /**
     * isRecreate matters only on the controller path; the job and the service receive the same
     * params either way.
     */
    private fun dispatchNotificationWithThumb(notificationParams: NotificationParams, isRecreate: Boolean) {
        when {
            experimentsHelper.fcmNotificationThumb.isExpEnabled() -> {
                when {
                    isRecreate -> loadThumbController.recreateNotificationWithThumb(notificationParams, context)
                    else -> loadThumbController.showNotificationWithThumb(notificationParams, context)
                }
            }
            // Android 12+ or enabled loadThumbWorkManager use the job, otherwise LoadThumbNotificationService
            SdkUtil.geSnowCone() || featuresHelper.loadThumbWorkManager.isEnabled -> runLoadThumbJob(notificationParams)
            else -> startLoadThumbService(notificationParams)
        }
    }

    private fun startLoadThumbService(notificationParams: NotificationParams) {
        val intent = Intent(context, LoadThumbNotificationService::class.java).apply {
            LoadThumbNotificationService.fillExtras(notificationParams, this)
        }
        // On Android 8 and later, a service started this way must call startForeground promptly,
        // or the system raises an error for the app.
        ContextCompat.startForegroundService(context, intent)
    }

    fun showNewChatMessageNotification(notificationParams: NotificationParams) {
        // Chat messages also need SdkUtil.geNougat() to be true before taking the thumbnail path,
        // while showNotices does not check it.
        if (!notificationParams.thumbUrl.isNullOrEmpty()
            && SdkUtil.geNougat()
        ) {
            dispatchNotificationWithThumb(notificationParams, false)
        } else {
            notificationDisplayer.showNewChatMessageNotification(notificationParams)
        }
    }

    fun showNotices(notificationParams: NotificationParams) {
        if (notificationParams.thumbUrl.isNullOrEmpty()) {
            notificationDisplayer.showNotices(notificationParams)
        } else {
            dispatchNotificationWithThumb(notificationParams, false)
        }
    }

    fun showRecreateNotification(notificationParams: NotificationParams) {
        // A non-null channelId is used as the tag for dismissal, and with null the untagged id is
        // cancelled. Dismissal runs before reposting, so the old notification is cleared first.
        val channelId = notificationParams.channelId
        if (channelId != null) {
            notificationDisplayer.dismissNotification(channelId, notificationParams.getId())
        } else {
            notificationDisplayer.dismissNotification(notificationParams.getId())
        }
        if (notificationParams.thumbUrl.isNullOrEmpty()) {
            // Reposts with SHOWN and channel-disabled analytics but no RECEIVED event.
            notificationDisplayer.showNoticesWithoutPushReceiver(notificationParams)
        } else {
            dispatchNotificationWithThumb(notificationParams, true)
        }
    }

    private fun runLoadThumbJob(notificationParams: NotificationParams) {
        jobRunnerProxy.getJobRunner().runLoadThumbNotification(notificationParams)
    }

    fun cancelNotification(channelUrl: String) {
        notificationDisplayer.cancelNotification(channelUrl)
    }
}
