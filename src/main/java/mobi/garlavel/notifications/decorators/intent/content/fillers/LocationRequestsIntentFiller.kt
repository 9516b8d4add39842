/*
 * Sends a location notification's tap to the map screen. It sets a time-based action, NEW_TASK and
 * CLEAR_TOP, and a flag telling the screen whether to show requests on start.
 */
package mobi.garlavel.notifications.decorators.intent.content.fillers

import android.content.Intent
import com.google.gson.Gson
import javax.inject.Inject
import mobi.garlavel.main.menu.MainMenuItem
import mobi.garlavel.notifications.NotificationParams
import mobi.garlavel.notifications.handlers.map.JsonLocationContext

class LocationRequestsIntentFiller @Inject constructor(
    private val gson: Gson
) : ContentIntentFiller {

    override fun fillIntent(notificationIntent: Intent, notificationId: Int, params: NotificationParams) {
        notificationIntent.action = System.currentTimeMillis().toString()
        notificationIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        notificationIntent.putExtra("intent.start_fragment", MainMenuItem.MAP)
        // May be null, for example when the data context does not parse.
        val context = JsonLocationContext.fromContextData(gson, params.dataContext)
        // This is true only when the context exists and its type is exactly "location.request". A
        // null context or any other type gives false.
        notificationIntent.putExtra("PARAM_SHOW_REQUESTS_ON_START", context?.type == "location.request")
    }
}
