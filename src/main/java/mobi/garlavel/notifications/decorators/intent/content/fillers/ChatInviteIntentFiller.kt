/*
 * Fills a notification's content intent for a chat invite. It gives the intent a time-based action
 * and the CLEAR_TOP flag, marks it for the non-menu fragment path, and copies the chat name and
 * title that Gson parses from the params' JSON data context.
 */
package mobi.garlavel.notifications.decorators.intent.content.fillers

import android.content.Intent
import com.google.gson.Gson
import javax.inject.Inject
import mobi.garlavel.messenger2.notifications.JsonChatInviteContext
import mobi.garlavel.notifications.NotificationParams

class ChatInviteIntentFiller @Inject constructor(
    private val gson: Gson
) : ContentIntentFiller {

    override fun fillIntent(notificationIntent: Intent, notificationId: Int, params: NotificationParams) {
        // The current time in milliseconds makes the action differ between fills, and
        // Intent.filterEquals compares actions.
        notificationIntent.action = System.currentTimeMillis().toString()
        notificationIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        // tells activity this is non standart fragment usage
        notificationIntent.putExtra("intent.nonmenu.fragment", true)

        // If the parse returns null, the !! throws a NullPointerException before any chat extra is
        // added.
        val context = JsonChatInviteContext.fromContextData(gson, params.dataContext)!!
        notificationIntent.putExtra("PARAM_CHAT_NAME", context.chat.name)
        notificationIntent.putExtra("PARAM_CHAT_TITLE", context.chat.title)
    }
}
