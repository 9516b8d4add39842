/*
 * Marks a notification builder as ongoing when its channel id matches a NotificationChannelType,
 * then clears its style and sets a custom expanded view only when SdkUtil.ge13Tiramisu() holds and
 * a factory is given.
 */
package mobi.garlavel.notifications.builder

import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import co.`milavia`.bricks.utils.SdkUtil

fun NotificationCompat.Builder.initOngoingByChannel(
    notificationChannelId: String,
    createExpandedView: (() -> RemoteViews)? = null
) = apply {
    val channelType = NotificationChannelType.values().firstOrNull {
        notificationChannelId == it.channelId
    } ?: return@apply
    setOngoing(true)
    setOnlyAlertOnce(false)
    setStyle(null)
    val customBigView = if (SdkUtil.ge13Tiramisu() && createExpandedView != null) {
        createExpandedView()
    } else {
        null
    }
    setCustomBigContentView(customBigView)
}
