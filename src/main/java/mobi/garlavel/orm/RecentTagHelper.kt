/*
 * Passes recent tags to and from RecentTagsDao, converting them with RecentTagMapper. Reads drop
 * entities the mapper returns null for, save ignores a null tag, and delete and save throw a
 * NullPointerException when mapBack yields null.
 */
package mobi.garlavel.orm

import javax.inject.Inject
import mobi.garlavel.domain.mappers.RecentTagMapper
import mobi.garlavel.orm.dao.RecentTagsDao
import mobi.garlavel.orm.model.RecentTag

class RecentTagHelper @Inject constructor(private val recentTagsDao: RecentTagsDao) {

    val mapper = RecentTagMapper()

    fun getAll(): List<RecentTag> {
        return mutableListOf<RecentTag>().apply {
            val entities = recentTagsDao.fetchAllRecentTags()
            entities.forEach {
                mapper.map(it)?.let(this::add)
            }
        }
    }

    fun clearAll() {
        recentTagsDao.deleteAllRecentTagEntities()
    }

    fun delete(recentTag: RecentTag) {
        val entity = mapper.mapBack(recentTag)
        recentTagsDao.deleteRecentTagEntity(entity!!)
    }

    fun save(recentTag: RecentTag?) {
        if (recentTag == null) return
        val entity = mapper.mapBack(recentTag)
        recentTagsDao.insertRecentTagEntity(entity!!)
    }
}
