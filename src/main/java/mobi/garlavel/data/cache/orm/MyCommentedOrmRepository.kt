/*
 * Stores MyCommented answers as JSON in MyCommentedEntity rows. ProfileGuestsOrmRepository shares
 * this table, so the two must use distinct keys.
 */
package mobi.garlavel.data.cache.orm

import com.google.gson.Gson
import javax.inject.Inject
import mobi.garlavel.orm.dao.MyCommentedEntityDao
import mobi.garlavel.orm.entity.MyCommentedEntity
import mobi.garlavel.rest.content.MyCommented

class MyCommentedOrmRepository @Inject constructor(
    private val dao: MyCommentedEntityDao,
    gson: Gson
) : JsonOrmRepository<MyCommented>(gson, MyCommented::class.java) {

    /**
     * A missing row gives null, so fetch returns a ResourceResult without data.
     */
    override fun read(key: String): String? = dao.query(key)?.json

    override fun write(key: String, json: String) {
        dao.insert(MyCommentedEntity(key, json))
    }
}
