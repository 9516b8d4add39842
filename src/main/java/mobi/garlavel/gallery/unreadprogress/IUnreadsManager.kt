package mobi.garlavel.gallery.unreadprogress

/**
 * Keeps the count of unread content of a feed.
 */
interface IUnreadsManager {

    fun resetUnreadProgress()

    fun markAllAsRead()
}
