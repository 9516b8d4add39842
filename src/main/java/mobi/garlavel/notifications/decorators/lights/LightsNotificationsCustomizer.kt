/*
 * Turns on notification lights only for a notification's first showings.
 */
package mobi.garlavel.notifications.decorators.lights

import android.content.Context
import androidx.core.app.NotificationCompat
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.notifications.NotificationCustomizer
import mobi.garlavel.notifications.NotificationParams

class LightsNotificationsCustomizer @Inject constructor(
    private val context: Context
) : NotificationCustomizer {

    override fun customize(notificationId: Int, params: NotificationParams, builder: NotificationCompat.Builder) {
        // A countShown of 0 or 1 gets lights. A value of 2 or more returns with the builder
        // unchanged.
        if (params.countShown > 1) return
        // The light uses color R.color.y, on for 400 ms and off for 800 ms.
        builder.setLights(context.getColor(R.color.y), 400, 800)
    }
}
