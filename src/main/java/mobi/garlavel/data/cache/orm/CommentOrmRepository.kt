package mobi.garlavel.data.cache.orm

import androidx.annotation.WorkerThread
import com.google.gson.Gson
import javax.inject.Inject
import mobi.garlavel.orm.dao.CommentCacheEntityDao
import mobi.garlavel.orm.entity.CommentCacheEntity
import mobi.garlavel.rest.content.Comment

/**
 * Single comments a screen keeps between its instances, under the screen's keys. Every call
 * blocks.
 */
class CommentOrmRepository @Inject constructor(
    private val dao: CommentCacheEntityDao,
    private val gson: Gson
) {

    /**
     * Null when nothing is kept under the key.
     */
    @WorkerThread
    fun fetch(key: String): Comment? =
        dao.query(listOf(key))?.firstOrNull()?.let { gson.fromJson(it.json, Comment::class.java) }

    @WorkerThread
    fun save(comment: Comment, key: String) {
        dao.insert(listOf(CommentCacheEntity(key, gson.toJson(comment))))
    }

    @WorkerThread
    fun clearCache(key: String) {
        dao.delete(key)
    }
}
