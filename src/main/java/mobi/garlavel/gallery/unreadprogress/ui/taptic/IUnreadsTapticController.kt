package mobi.garlavel.gallery.unreadprogress.ui.taptic

/**
 * Gives haptic feedback as the unread content of a feed runs out.
 */
interface IUnreadsTapticController {

    fun attach()

    fun detach()
}
