package mobi.garlavel.notifications.decorators.intent.content

import androidx.core.app.NotificationCompat
import javax.inject.Inject
import mobi.garlavel.notifications.NotificationCustomizer
import mobi.garlavel.notifications.NotificationParams
import mobi.garlavel.notifications.decorators.intent.content.factory.ContentPendingIntentFactory

/**
 * What a tap on the notification opens. A push whose content cannot be opened gets no content
 * intent, so a tap only dismisses it.
 */
class ContentIntentCustomizer @Inject constructor(
    private val contentPendingIntentFactory: ContentPendingIntentFactory
) : NotificationCustomizer {

    override fun customize(notificationId: Int, params: NotificationParams, builder: NotificationCompat.Builder) {
        builder.setContentIntent(contentPendingIntentFactory.createPendingIntent(notificationId, params))
    }
}
