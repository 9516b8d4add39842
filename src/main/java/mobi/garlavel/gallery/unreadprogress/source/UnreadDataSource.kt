package mobi.garlavel.gallery.unreadprogress.source

/**
 * Where the unread count of the main feed comes from: the featured feed or the recommended feed.
 * AppModule picks the implementation by the recommended feed criterion.
 */
interface UnreadDataSource
