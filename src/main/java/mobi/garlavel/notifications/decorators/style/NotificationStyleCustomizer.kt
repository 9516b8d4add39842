package mobi.garlavel.notifications.decorators.style

import androidx.core.app.NotificationCompat
import javax.inject.Inject
import mobi.garlavel.notifications.NotificationCustomizer
import mobi.garlavel.notifications.NotificationParams

/**
 * The expanded look of a standard notification: the loaded picture when there is one, the whole
 * text otherwise.
 */
class NotificationStyleCustomizer @Inject constructor() : NotificationCustomizer {

    override fun customize(notificationId: Int, params: NotificationParams, builder: NotificationCompat.Builder) {
        val bitmap = params.bitmap
        val style = if (bitmap != null) {
            NotificationCompat.BigPictureStyle()
                .bigPicture(bitmap)
                .setSummaryText(params.text)
        } else {
            NotificationCompat.BigTextStyle()
                .bigText(params.text)
        }
        builder.setStyle(style)
    }
}
