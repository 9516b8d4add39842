package mobi.garlavel.gallery.unreadprogress.source

/**
 * The featured feed's unreads: counted by the backend's featured counter.
 */
class FeaturedUnreadDataSource : UnreadDataSource
