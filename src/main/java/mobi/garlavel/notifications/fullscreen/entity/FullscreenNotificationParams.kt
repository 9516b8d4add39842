package mobi.garlavel.notifications.fullscreen.entity

import android.content.Intent
import mobi.garlavel.notifications.NotificationParams
import mobi.garlavel.notifications.getNotificationParams
import mobi.garlavel.notifications.putNotificationParams

private const val FULLSCREEN_NOTIFICATION_PARAMS_KEY = "mobi.garlavel.notifications.fullscreen.FULLSCREEN_NOTIFICATION_PARAMS"

/**
 * A push shown fullscreen. Without a visual type in its context a fullscreen push opens the standard
 * screen; a push that is not fullscreen has no type.
 */
class FullscreenNotificationParams(
    val notificationParams: NotificationParams,
    val contextData: FullscreenNotificationContextData?
) {
    val type: FullscreenNotificationType?
        get() = if (!notificationParams.isFullscreen) null
            else contextData?.visualType?.notificationType ?: StandardNotificationType.DEFAULT

    override fun toString(): String = "FullscreenNotificationParams(type=$type, notificationParams=$notificationParams)"
}

/**
 * Puts the params that the fullscreen screens read back with getFullscreenNotificationParams.
 */
fun Intent.putFullscreenNotificationParams(params: NotificationParams): Intent =
    putNotificationParams(FULLSCREEN_NOTIFICATION_PARAMS_KEY, params)

fun Intent.getFullscreenNotificationParams(): FullscreenNotificationParams? =
    getNotificationParams(FULLSCREEN_NOTIFICATION_PARAMS_KEY)?.let {
        FullscreenNotificationParams(it, it.fullscreenContextData)
    }
