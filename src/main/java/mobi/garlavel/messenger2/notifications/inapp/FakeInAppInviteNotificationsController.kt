package mobi.garlavel.messenger2.notifications.inapp

/**
 * Shows nothing: stands where the chats' in-app invites are off.
 */
class FakeInAppInviteNotificationsController : InAppInviteNotificationsController {

    override fun addActiveChat(chatName: String) = Unit

    override fun removeActiveChat(chatName: String) = Unit
}
