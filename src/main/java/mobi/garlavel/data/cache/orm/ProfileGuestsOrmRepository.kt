package mobi.garlavel.data.cache.orm

import com.google.gson.Gson
import javax.inject.Inject
import mobi.garlavel.orm.dao.MyCommentedEntityDao
import mobi.garlavel.orm.entity.MyCommentedEntity
import mobi.garlavel.rest.content.GuestFeed

/**
 * The guests screen's last answer, kept in the same table of screen answers as MyCommentedOrmRepository
 * (each screen has its own key).
 */
class ProfileGuestsOrmRepository @Inject constructor(
    private val dao: MyCommentedEntityDao,
    gson: Gson
) : JsonOrmRepository<GuestFeed>(gson, GuestFeed::class.java) {

    override fun read(key: String): String? = dao.query(key)?.json

    override fun write(key: String, json: String) {
        dao.insert(MyCommentedEntity(key, json))
    }
}
