package mobi.garlavel.messenger2.notifications.inapp

import mobi.garlavel.gallery.ux.GalleryUXStateController

/**
 * Shows the invites to chats that arrive while the app is open, inside the app. No invite is shown
 * for a chat whose screen is open (an active chat).
 */
interface InAppInviteNotificationsController {

    fun addActiveChat(chatName: String)

    fun removeActiveChat(chatName: String)

    /**
     * The gallery shown while the fragment is attached stays frozen under an invite's dialog.
     */
    fun attachToGalleryFragment(uxStateController: GalleryUXStateController)

    fun detachFromGalleryFragment(uxStateController: GalleryUXStateController)
}
