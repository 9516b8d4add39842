package mobi.garlavel.gallery.unreadprogress.source

import mobi.garlavel.orm.dao.CountersDao

/**
 * The recommended feed's unreads: read from the stored counters.
 */
class RecommendedUnreadDataSource(
    private val countersDao: CountersDao
) : UnreadDataSource
