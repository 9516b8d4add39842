/*
 * Builds a plain notification. The customizers fill a fresh NotificationCompat builder with no
 * collapsed or expanded custom views, and the channel-based ongoing setup runs before build.
 */
package mobi.garlavel.notifications.builder

import android.app.Notification
import android.content.Context
import androidx.core.app.NotificationCompat
import javax.inject.Inject
import mobi.garlavel.notifications.NotificationParams
import mobi.garlavel.notifications.decorators.NotificationCustomizersApplier
import mobi.garlavel.notifications.getId

/**
 * Creates a notification with the customizers applied and without custom views.
 */
class RegularNotificationBuilder @Inject constructor(
    private val context: Context,
    private val notificationCustomizersApplier: NotificationCustomizersApplier
) : NotificationBuilder {

    override fun buildNotification(
        notificationChannelId: String,
        notificationParams: NotificationParams
    ): Notification {
        val builder = NotificationCompat.Builder(context, notificationChannelId)
        notificationCustomizersApplier.applyCustomizers(notificationParams.getId(), notificationParams, builder, null, null)
        // This runs after the customizers, so its ongoing flag and null style win. It reads the
        // channel id from the params, not the builder's argument. With no factory, a matching
        // channel gets its big content view cleared.
        builder.initOngoingByChannel(notificationParams.channel.id)
        return builder.build()
    }
}
