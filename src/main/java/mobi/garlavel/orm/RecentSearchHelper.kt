/*
 * Reads and writes recent searches through SearchDao and converts them with SearchItemMapper. save
 * keeps the stored count within RECENT_SEARCH_LIMIT by deleting trailing items before each insert.
 * Entities the mapper cannot convert are skipped on reads.
 */
package mobi.garlavel.orm

import androidx.annotation.WorkerThread
import javax.inject.Inject
import mobi.garlavel.orm.dao.SearchDao
import mobi.garlavel.orm.model.SearchItem
import mobi.garlavel.orm.model.SearchItemMapper

class RecentSearchHelper @Inject constructor(private val searchDao: SearchDao) {

    private val mSearchItemMapper = SearchItemMapper()

    fun getAll(): List<SearchItem> {
        return mutableListOf<SearchItem>().apply {
            val entities = searchDao.fetchSearchItemEntities()
            entities.forEach {
                mSearchItemMapper.map(it)?.let(this::add)
            }
        }
    }

    @WorkerThread
    fun save(item: SearchItem?) {
        val all = getAll()
        // Drop the trailing items so the list stays within the limit after inserting
        if (all.size > RECENT_SEARCH_LIMIT - 1) {
            // Example: with 12 stored items and a limit of 10, the last 3 are deleted, which
            // leaves 9 before the insert. Which items count as "last" depends on the order the DAO
            // returns.
            val totalCount = all.takeLast((all.size - RECENT_SEARCH_LIMIT) + 1).mapNotNull { removeItem ->
                mSearchItemMapper.mapBack(removeItem)?.itemInfo
            }
            searchDao.deleteSearchItemEntity(totalCount)
        }
        // A null item only trims the list, and the !! throws if the mapper cannot map the item
        // back.
        item?.let { searchDao.insertSearchItemEntity(mSearchItemMapper.mapBack(item)!!) }
    }

    @WorkerThread
    fun updateItem(item: SearchItem, accessTime: Long) {
        // Changes the caller's item in place, then persists only its itemInfo.
        item.accessTime = accessTime
        searchDao.updateSearchItemInfoEntity(mSearchItemMapper.mapBack(item)!!.itemInfo)
    }

    @WorkerThread
    fun clearAll() {
        searchDao.deleteAllSearchItemEntities()
    }

    companion object {
        const val RECENT_SEARCH_LIMIT = 10
    }
}
