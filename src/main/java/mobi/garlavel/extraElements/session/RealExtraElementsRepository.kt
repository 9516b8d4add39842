/*
 * Loads extra elements from the feeds API and stores or reads them through three DAOs. A load
 * keeps only OK responses and turns each one into the supported elements, sorted, with the
 * subscription made on the io scheduler. insert writes the element rows, then one batch with the
 * chats of all elements and one with their comments. query rebuilds one element from its stored
 * row, plus the chats and comments that its stored ids point to.
 */
package mobi.garlavel.extraElements.session

import androidx.annotation.VisibleForTesting

import co.`milavia`.bricks.utils.HttpResponseCode

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import mobi.garlavel.data.entity.elements.toEntity
import mobi.garlavel.data.entity_new.mapper.CommentMapper
import mobi.garlavel.extraElements.util.ExtraElementComparator
import mobi.garlavel.messenger2.cache.dao.ChatEntityDao
import mobi.garlavel.messenger2.cache.entities.toApiModel
import mobi.garlavel.messenger2.cache.entities.toEntity
import mobi.garlavel.messenger2.models.Chat
import mobi.garlavel.orm.dao.CommentCacheEntityDao
import mobi.garlavel.orm.dao.ExtraElementDao
import mobi.garlavel.rest.content.Comment
import mobi.garlavel.rest.content.extraElements.ExtraElement
import mobi.garlavel.rest.content.extraElements.ExtraElements
import mobi.garlavel.rest.retrofit.GarlaVelRestRequestRx

class RealExtraElementsRepository @VisibleForTesting constructor(
    private val feeds: GarlaVelRestRequestRx.Feeds,
    private val extraElementDao: ExtraElementDao,
    private val chatEntityDao: ChatEntityDao,
    private val commentMapper: CommentMapper,
    private val commentsDao: CommentCacheEntityDao
) : ExtraElementsRepository {

    /**
     * Used for injection and passes the Feeds object; the primary constructor lets tests supply
     * their own feeds.
     */
    @Inject
    constructor(
        extraElementDao: ExtraElementDao,
        chatEntityDao: ChatEntityDao,
        commentMapper: CommentMapper,
        commentsDao: CommentCacheEntityDao
    ) : this(
        GarlaVelRestRequestRx.Feeds,
        extraElementDao,
        chatEntityDao,
        commentMapper,
        commentsDao
    )

    /**
     * A response with any other status emits nothing, so the caller gets no list for it rather
     * than an error.
     */
    override fun loadExtraElements(supportedElements: List<String>): Observable<List<ExtraElement>> =
        feeds.getExtraElements(LIMIT)
            .filter { it.status == HttpResponseCode.OK.code }
            .map { it.data.extractElements(supportedElements) }
            .subscribeOn(Schedulers.io())

    override fun insert(elements: List<ExtraElement>) {
        // Nothing is written for an empty list.
        if (elements.isEmpty()) return

        val extraElementEntities = elements.map { it.toEntity() }
        extraElementDao.insert(extraElementEntities)
        // The takeIf guard is needed because reduce throws on an empty list. reduce joins all
        // lists into the first copy, so chats [c1, c2], null and [c3] give one insert of [c1, c2,
        // c3].
        elements.mapNotNull { it.chatsV2?.toMutableList() }.takeIf { it.isNotEmpty() }
            ?.reduce { acc, chats -> acc.apply { addAll(chats) } }?.let { chats ->
                chatEntityDao.insertAllIgnoreStrategySync(chats.map { it.toEntity() })
            }

        elements.mapNotNull { it.comments?.toMutableList() }.takeIf { it.isNotEmpty() }
            ?.reduce { acc, comments -> acc.apply { addAll(comments) } }?.let { comments ->
                val commentEntities = comments.mapNotNull(commentMapper::mapBack)
                commentsDao.insert(commentEntities)
            }
    }

    /**
     * Returns null when no row exists for the type. A null id list or a null DAO result leaves
     * that field null.
     */
    override fun query(type: String): ExtraElement? =
        extraElementDao.query(type)?.let { element ->
            val comments: List<Comment>? = element.comments?.let { ids ->
                commentsDao.query(ids)?.mapNotNull(commentMapper::map)
            }
            val chats: List<Chat>? = element.chatsV2?.let { ids ->
                chatEntityDao.query(ids)?.map { it.toApiModel() }
            }
            ExtraElement(
                type = type,
                priority = element.priority,
                chatsV2 = chats, comments = comments
            )
        }

    /**
     * The result is a MutableList, which ElementsUISessionDataManager.removeElement relies on when
     * it removes items from the stored list.
     */
    private fun ExtraElements.extractElements(supportedElements: List<String>): List<ExtraElement> =
        elements.filterTo(ArrayList()) { it.type in supportedElements }
            .sortedWith(ExtraElementComparator())
            .toMutableList()

    companion object {
        // Passed as the limit of every feeds request.
        private const val LIMIT = 50
    }
}
