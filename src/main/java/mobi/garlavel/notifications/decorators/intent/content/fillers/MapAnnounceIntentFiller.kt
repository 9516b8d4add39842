/*
 * Points a map announcement's content intent at the map start fragment, with a time-based action
 * plus NEW_TASK and CLEAR_TOP flags.
 */
package mobi.garlavel.notifications.decorators.intent.content.fillers

import android.content.Intent
import javax.inject.Inject
import mobi.garlavel.main.menu.MainMenuItem
import mobi.garlavel.notifications.NotificationParams

class MapAnnounceIntentFiller @Inject constructor() : ContentIntentFiller {

    override fun fillIntent(notificationIntent: Intent, notificationId: Int, params: NotificationParams) {
        // The per-millisecond action keeps this intent distinct from earlier fills under
        // Intent.filterEquals.
        notificationIntent.action = System.currentTimeMillis().toString()
        notificationIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        notificationIntent.putExtra("intent.start_fragment", MainMenuItem.MAP)
    }
}
