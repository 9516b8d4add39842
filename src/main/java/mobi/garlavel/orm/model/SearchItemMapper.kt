/*
 * Converts between stored recent-search rows and SearchItem, using Gson to write a user search's
 * profile into profileJson and to read it back.
 */
package mobi.garlavel.orm.model

import com.google.gson.Gson
import mobi.garlavel.domain.mappers.Mapper
import mobi.garlavel.orm.entity.SearchItemEntity
import mobi.garlavel.orm.entity.SearchItemInfoEntity
import mobi.garlavel.rest.content.User

class SearchItemMapper : Mapper<SearchItemEntity, SearchItem> {

    private val gson = Gson()

    /**
     * A null entity maps to null.
     */
    override fun map(from: SearchItemEntity?): SearchItem? = from?.itemInfo?.let { info ->
        SearchItem(info.type, info.query, info.accessTime).apply {
            // A null profileJson leaves profileData null; otherwise Gson builds a User from it.
            profileData = info.profileJson?.let { gson.fromJson(it, User::class.java) }
        }
    }

    override fun mapBack(from: SearchItem?): SearchItemEntity? = from?.let {
        SearchItemEntity(
            SearchItemInfoEntity(it.type, it.query, it.accessTime, it.profileData?.let(gson::toJson))
        )
    }
}
