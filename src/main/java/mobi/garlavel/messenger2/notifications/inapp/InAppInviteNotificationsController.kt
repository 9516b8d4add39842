package mobi.garlavel.messenger2.notifications.inapp

/**
 * Shows the invites to chats that arrive while the app is open, inside the app. No invite is shown
 * for a chat whose screen is open (an active chat).
 */
interface InAppInviteNotificationsController {

    fun addActiveChat(chatName: String)

    fun removeActiveChat(chatName: String)
}
