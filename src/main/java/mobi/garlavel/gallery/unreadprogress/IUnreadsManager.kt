package mobi.garlavel.gallery.unreadprogress

/**
 * Keeps the count of unread content of a feed.
 */
interface IUnreadsManager {

    fun resetUnreadProgress()

    fun markAllAsRead()

    /**
     * The gallery moved to another page: it counts as read.
     */
    fun handleUnreadPageSelected()
}
