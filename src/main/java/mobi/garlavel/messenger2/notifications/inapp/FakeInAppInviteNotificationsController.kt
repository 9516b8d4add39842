/*
 * A no-op InAppInviteNotificationsController: it tracks no active chats, freezes no gallery and
 * shows no invite, so code that holds the interface works unchanged.
 */
package mobi.garlavel.messenger2.notifications.inapp

import mobi.garlavel.gallery.ux.GalleryUXStateController

/**
 * Shows nothing: stands where the chats' in-app invites are off.
 */
class FakeInAppInviteNotificationsController : InAppInviteNotificationsController {

    override fun addActiveChat(chatName: String) = Unit

    override fun removeActiveChat(chatName: String) = Unit

    override fun attachToGalleryFragment(uxStateController: GalleryUXStateController) = Unit

    override fun detachFromGalleryFragment(uxStateController: GalleryUXStateController) = Unit
}
