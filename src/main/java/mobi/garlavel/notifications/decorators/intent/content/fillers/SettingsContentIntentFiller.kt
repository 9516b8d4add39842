/*
 * Builds a settings notification's content intent. It always sets the reset extra and CLEAR_TOP.
 * When the data context is JSON with a non-empty "location" string, it turns the intent into an
 * ACTION_VIEW of that location, tagged with a query parameter marking it as opened from a push.
 */
package mobi.garlavel.notifications.decorators.intent.content.fillers

import android.content.Intent
import android.net.Uri
import co.`milavia`.bricks.SoftAssert
import javax.inject.Inject
import mobi.garlavel.notifications.NotificationParams
import org.json.JSONObject

class SettingsContentIntentFiller @Inject constructor() : ContentIntentFiller {

    companion object {
        /**
         * This is the query parameter name added to the location URI. Its value is always "push".
         */
        const val OPENED_FROM_QUERY = "mobi.garlavel.notifications.decorators.intent.content.fillers.OPENED_FROM_QUERY"
    }

    override fun fillIntent(notificationIntent: Intent, notificationId: Int, params: NotificationParams) {
        notificationIntent.putExtra("intent.reset", true)
        notificationIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        // A null or empty context skips parsing, so the intent keeps only the reset extra and
        // CLEAR_TOP, with no action or data.
        if (!params.dataContext.isNullOrEmpty()) {
            try {
                val json = JSONObject(params.dataContext)
                if (json.has("location")) {
                    val location: String = json.getString("location")
                    if (location.isNotEmpty()) {
                        notificationIntent.action = Intent.ACTION_VIEW
                        notificationIntent.data = Uri.parse(location)
                            .buildUpon()
                            .appendQueryParameter(OPENED_FROM_QUERY, "push")
                            .build()
                    }
                }
            } catch (e: Exception) {
                // Any failure, such as unparseable JSON, is only reported. Extras and flags
                // already set stay on the intent.
                SoftAssert.fail("Malformed json in push context location")
            }
        }
    }
}
