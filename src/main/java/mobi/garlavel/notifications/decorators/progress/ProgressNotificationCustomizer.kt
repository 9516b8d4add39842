/*
 * Adds a progress bar to notifications whose params ask for one.
 */
package mobi.garlavel.notifications.decorators.progress

import androidx.core.app.NotificationCompat
import javax.inject.Inject
import mobi.garlavel.notifications.NotificationCustomizer
import mobi.garlavel.notifications.NotificationParams

class ProgressNotificationCustomizer @Inject constructor() : NotificationCustomizer {

    override fun customize(notificationId: Int, params: NotificationParams, builder: NotificationCompat.Builder) {
        if (params.withProgress) {
            // Because the indeterminate flag is true, the bar animates without showing the 100 of
            // 100 values.
            builder.setProgress(100, 100, true)
        }
    }

}
