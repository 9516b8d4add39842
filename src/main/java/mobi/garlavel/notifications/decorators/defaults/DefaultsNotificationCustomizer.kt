/*
 * Turns on the default vibration only the first time a notification is shown, and clears all
 * defaults on later showings.
 */
package mobi.garlavel.notifications.decorators.defaults

import androidx.core.app.NotificationCompat
import javax.inject.Inject
import mobi.garlavel.notifications.NotificationCustomizer
import mobi.garlavel.notifications.NotificationParams

class DefaultsNotificationCustomizer @Inject constructor() : NotificationCustomizer {

    override fun customize(notificationId: Int, params: NotificationParams, builder: NotificationCompat.Builder) {
        builder.setDefaults(if (isFirstShown(params)) NotificationCompat.DEFAULT_VIBRATE else 0)
    }

    private fun isFirstShown(params: NotificationParams): Boolean {
        // A countShown of 0 or 1 counts as the first showing, so a count of 1 vibrates and a count
        // of 2 is silent.
        return params.countShown <= 1
    }
}
