package mobi.garlavel.notifications.decorators.actions

import android.content.Context
import androidx.core.app.NotificationCompat
import javax.inject.Inject
import mobi.garlavel.notifications.NotificationCustomizer
import mobi.garlavel.notifications.NotificationParams
import mobi.garlavel.notifications.action.NotificationActions
import mobi.garlavel.notifications.decorators.intent.content.factory.ContentPendingIntentFactory

/**
 * Adds one button per action the push names, titled by NotificationActions; each opens the content
 * like a tap on the notification and reports which action was tapped. An action without an intent
 * to open is left out.
 */
class NotificationActionsCustomizer @Inject constructor(
    private val context: Context,
    private val contentPendingIntentFactory: ContentPendingIntentFactory
) : NotificationCustomizer {

    override fun customize(notificationId: Int, params: NotificationParams, builder: NotificationCompat.Builder) {
        params.actions?.forEach { action ->
            val intent = contentPendingIntentFactory.createActionPendingIntent(notificationId, params, action)
            if (intent != null) {
                val title = NotificationActions.fromActionName(action)?.let { context.getString(it.titleRes) } ?: action
                builder.addAction(NO_ICON, title, intent)
            }
        }
    }

    private companion object {
        const val NO_ICON = 0
    }
}
