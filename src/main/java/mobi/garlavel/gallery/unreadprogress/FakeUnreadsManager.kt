package mobi.garlavel.gallery.unreadprogress

/**
 * Used where a feed keeps no unread count: every call does nothing.
 */
class FakeUnreadsManager : IUnreadsManager {

    override fun resetUnreadProgress() = Unit

    override fun markAllAsRead() = Unit

    override fun handleUnreadPageSelected() = Unit
}
