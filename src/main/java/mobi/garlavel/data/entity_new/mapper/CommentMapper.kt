package mobi.garlavel.data.entity_new.mapper

import com.google.gson.Gson
import javax.inject.Inject
import mobi.garlavel.domain.mappers.Mapper
import mobi.garlavel.orm.entity.CommentCacheEntity
import mobi.garlavel.rest.content.Comment

/**
 * A comment and its stored form; a comment without an id cannot be stored.
 */
class CommentMapper @Inject constructor(private val gson: Gson) : Mapper<CommentCacheEntity, Comment> {

    override fun map(from: CommentCacheEntity?): Comment? = from?.let { gson.fromJson(it.json, Comment::class.java) }

    override fun mapBack(from: Comment?): CommentCacheEntity? =
        from?.id?.let { CommentCacheEntity(it, gson.toJson(from)) }
}
