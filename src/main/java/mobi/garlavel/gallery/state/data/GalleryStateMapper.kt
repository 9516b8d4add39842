/*
 * Stores the adapter items and the feed contents as ids joined by commas in single string columns.
 * Paging is stored as Gson JSON, and the position cache is flattened into plain columns. The
 * repository calls itemIds and contentIds to load the referenced rows, then hands them to
 * fromEntity. fromEntity rebuilds a fresh feed and state in the stored order.
 */
package mobi.garlavel.gallery.state.data

import com.google.gson.Gson
import javax.inject.Inject
import mobi.garlavel.gallery.adapter.data.GalleryAdapterItem
import mobi.garlavel.orm.entity.GarlaVelJsonEntity
import mobi.garlavel.rest.content.GarlaVel
import mobi.garlavel.rest.content.GarlaVelFeed
import mobi.garlavel.rest.content.Paging

/**
 * Turns a saved gallery into its rows (the state row and one JSON row a content) and back.
 */
class GalleryStateMapper @Inject constructor(
    private val gson: Gson
) {

    /**
     * Items 5 and 7 give itemIds "5,7". A state with null items stores an empty string.
     */
    fun toEntity(id: String, state: GalleryState): GalleryStateEntity {
        val positionCache = state.positionCache
        return GalleryStateEntity(
            id = id,
            itemIds = state.items.orEmpty().joinToString(SEPARATOR) { it.id.toString() },
            contentIds = contents(state.feed).joinToString(SEPARATOR) { it.id },
            pagingJson = state.feed?.getPaging()?.let { gson.toJson(it) },
            currentPosition = positionCache.currentPosition,
            currentPositionNoAd = positionCache.currentPositionNoAd,
            leftDataBorder = positionCache.positionLimits.leftDataBorder,
            nativeAd = positionCache.isNativeAd
        )
    }

    fun toContentEntities(state: GalleryState): List<GarlaVelJsonEntity> =
        contents(state.feed).map { GarlaVelJsonEntity(it.id, gson.toJson(it)) }

    /**
     * Ids that do not parse as a Long are dropped, so "5,x,7" gives [5, 7].
     */
    fun itemIds(entity: GalleryStateEntity): List<Long> = split(entity.itemIds).mapNotNull { it.toLongOrNull() }

    fun contentIds(entity: GalleryStateEntity): List<String> = split(entity.contentIds)

    /**
     * Items and contents come in the order the entity lists them; those no longer stored are
     * left out.
     */
    fun fromEntity(
        entity: GalleryStateEntity,
        items: List<GalleryAdapterItem>,
        contents: List<GarlaVelJsonEntity>
    ): GalleryState {
        val byId = contents.associateBy { it.id }
        val feed = GarlaVelFeed()
        // The stored order is kept, not the order the DAO returned the rows in. An id with no
        // loaded row is skipped.
        feed.content.items = contentIds(entity)
            .mapNotNull { byId[it] }
            .map { gson.fromJson(it.json, GarlaVel::class.java) }
            .toMutableList()
        // Paging stays unset when toEntity had none to write, since it then stores null.
        entity.pagingJson?.let { feed.content.paging = gson.fromJson(it, Paging::class.java) }
        val positionCache = PositionCache(
            GalleryPositionLimits(entity.leftDataBorder),
            entity.currentPosition,
            entity.currentPositionNoAd,
            entity.nativeAd
        )
        // toMutableList gives the state its own list rather than the one passed in.
        return GalleryState(entity.id, items.toMutableList(), positionCache, feed)
    }

    /**
     * A null feed or list yields no contents, and null entries are skipped. toEntity and
     * toContentEntities therefore see the same list.
     */
    private fun contents(feed: GarlaVelFeed?): List<GarlaVel> = feed?.getList().orEmpty().filterNotNull()

    /**
     * Without this check, splitting "" would give [""], one empty id.
     */
    private fun split(joined: String): List<String> =
        if (joined.isEmpty()) emptyList() else joined.split(SEPARATOR)

    private companion object {
        const val SEPARATOR = ","
    }
}
