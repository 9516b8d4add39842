/*
 * Stores comment feeds as JSON, one CommentsFeedCacheEntity row per key, and JsonOrmRepository
 * does the Gson work.
 */
package mobi.garlavel.data.cache.orm

import com.google.gson.Gson
import javax.inject.Inject
import mobi.garlavel.orm.dao.CommentsFeedCacheEntityDao
import mobi.garlavel.orm.entity.CommentsFeedCacheEntity
import mobi.garlavel.rest.content.CommentsFeedImpl

class CommentsFeedOrmRepository @Inject constructor(
    private val dao: CommentsFeedCacheEntityDao,
    gson: Gson
) : JsonOrmRepository<CommentsFeedImpl>(gson, CommentsFeedImpl::class.java) {

    /**
     * Null when no row has the key, which fetch turns into a ResourceResult without data.
     */
    override fun read(key: String): String? = dao.query(key)?.json

    override fun write(key: String, json: String) {
        dao.insert(CommentsFeedCacheEntity(key, json))
    }
}
