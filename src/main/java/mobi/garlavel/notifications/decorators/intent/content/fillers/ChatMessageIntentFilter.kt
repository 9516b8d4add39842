/*
 * Fills a chat message notification's content intent. It sets a time-based action, CLEAR_TOP and
 * the non-menu fragment marker, then copies the chat identity.
 */
package mobi.garlavel.notifications.decorators.intent.content.fillers

import android.content.Intent
import javax.inject.Inject
import mobi.garlavel.notifications.NotificationParams

class ChatMessageIntentFilter @Inject constructor() : ContentIntentFiller {

    override fun fillIntent(notificationIntent: Intent, notificationId: Int, params: NotificationParams) {
        notificationIntent.action = System.currentTimeMillis().toString()
        // Assignment replaces any flags already on the intent rather than adding to them.
        notificationIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        // tells activity this is non standart fragment usage
        notificationIntent.putExtra("intent.nonmenu.fragment", true)
        // The chat name and title come straight from params, with no JSON parsing.
        notificationIntent.putExtra("PARAM_CHAT_NAME", params.chatName)
        notificationIntent.putExtra("PARAM_CHAT_TITLE", params.chatTitle)
    }
}
