package mobi.garlavel.gallery.unreadprogress.ui.taptic

/**
 * Used where running out of unread content gives no haptic feedback.
 */
class FakeUnreadsTapticController : IUnreadsTapticController {

    override fun attach() = Unit

    override fun detach() = Unit
}
