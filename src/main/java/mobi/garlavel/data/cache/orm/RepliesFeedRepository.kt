/*
 * Stores replies feeds as JSON, one RepliesFeedEntity row per key, with serialization coming from
 * JsonOrmRepository.
 */
package mobi.garlavel.data.cache.orm

import com.google.gson.Gson
import javax.inject.Inject
import mobi.garlavel.orm.dao.RepliesFeedEntityDao
import mobi.garlavel.orm.entity.RepliesFeedEntity
import mobi.garlavel.rest.content.RepliesFeed

class RepliesFeedRepository @Inject constructor(
    private val dao: RepliesFeedEntityDao,
    gson: Gson
) : JsonOrmRepository<RepliesFeed>(gson, RepliesFeed::class.java) {

    override fun read(key: String): String? = dao.query(key)?.json

    override fun write(key: String, json: String) {
        // This runs on the caller's thread for save and on the IO scheduler for saveAsync.
        dao.insert(RepliesFeedEntity(key, json))
    }
}
