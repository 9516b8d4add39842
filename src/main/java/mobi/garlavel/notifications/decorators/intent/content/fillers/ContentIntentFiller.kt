package mobi.garlavel.notifications.decorators.intent.content.fillers

import android.content.Intent
import mobi.garlavel.notifications.NotificationParams

/**
 * Fills the intent a tap on a notification sends with what the screen it opens needs: one filler
 * per kind of push.
 */
interface ContentIntentFiller {

    fun fillIntent(notificationIntent: Intent, notificationId: Int, params: NotificationParams)
}
