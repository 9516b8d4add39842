package mobi.garlavel.notifications.decorators.actions

import androidx.core.app.NotificationCompat
import javax.inject.Inject
import mobi.garlavel.notifications.NotificationCustomizer
import mobi.garlavel.notifications.NotificationParams
import mobi.garlavel.notifications.decorators.intent.content.factory.ContentPendingIntentFactory

/**
 * Adds one button per action the push names; each opens the content like a tap on the notification
 * and reports which action was tapped. An action without an intent to open is left out.
 */
class NotificationActionsCustomizer @Inject constructor(
    private val contentPendingIntentFactory: ContentPendingIntentFactory
) : NotificationCustomizer {

    override fun customize(notificationId: Int, params: NotificationParams, builder: NotificationCompat.Builder) {
        params.actions?.forEach { action ->
            val intent = contentPendingIntentFactory.createActionPendingIntent(notificationId, params, action)
            if (intent != null) {
                builder.addAction(NO_ICON, action, intent)
            }
        }
    }

    private companion object {
        const val NO_ICON = 0
    }
}
