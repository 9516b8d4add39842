package mobi.garlavel.data.cache.orm

import androidx.annotation.WorkerThread
import com.google.gson.Gson
import javax.inject.Inject
import mobi.garlavel.orm.dao.SearchDao
import mobi.garlavel.orm.entity.SearchUsersCacheEntity
import mobi.garlavel.rest.content.SearchUsersResponse

/**
 * The user search results a screen keeps between its instances, under its search. Every call
 * blocks.
 */
class SearchUsersRepository @Inject constructor(
    private val searchDao: SearchDao,
    private val gson: Gson
) {

    /**
     * Null when nothing is kept under the key.
     */
    @WorkerThread
    fun fetch(key: String): SearchUsersResponse? =
        searchDao.fetchSearchUsersCache(key)?.let { gson.fromJson(it.json, SearchUsersResponse::class.java) }

    @WorkerThread
    fun save(response: SearchUsersResponse, key: String) {
        searchDao.insertSearchUsersCache(SearchUsersCacheEntity(key, gson.toJson(response)))
    }
}
