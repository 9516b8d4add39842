package mobi.garlavel.gallery.state

import androidx.annotation.WorkerThread
import co.`milavia`.bricks.SoftAssert
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import mobi.garlavel.data.orm.ResourceResult
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.extraElements.session.ExtraElementsRepository
import mobi.garlavel.gallery.adapter.data.GalleryAdapterExtraElementItem
import mobi.garlavel.gallery.adapter.data.GalleryAdapterItem
import mobi.garlavel.gallery.adapter.data.GalleryAdapterItemMapper
import mobi.garlavel.gallery.state.data.GalleryState
import mobi.garlavel.gallery.state.data.GalleryStateMapper
import mobi.garlavel.orm.dao.GalleryAdapterItemsDao
import mobi.garlavel.orm.dao.GalleryStateDao
import mobi.garlavel.orm.dao.GarlaVelJsonEntityDao

/**
 * Saves a gallery (its adapter items, contents, paging and position) under its save id, so a
 * recreated gallery comes back where it was. Writes run one after another off the main thread, in
 * the order they were asked for; fetch reads at once.
 */
@FragmentScope
class GalleryStateOrmRepository @Inject constructor(
    private val galleryStateDao: GalleryStateDao,
    private val extraElementsRepository: ExtraElementsRepository,
    private val galleryStateMapper: GalleryStateMapper,
    private val galleryAdapterItemMapper: GalleryAdapterItemMapper,
    private val galleryAdapterItemsDao: GalleryAdapterItemsDao,
    private val garlaVelJsonEntityDao: GarlaVelJsonEntityDao
) {

    fun insertAsync(state: GalleryState, id: String) = runAsync { insert(state, id) }

    fun deleteAsync(id: String) = runAsync { delete(id) }

    /**
     * The result is null when nothing is saved under the id.
     */
    fun fetch(id: String): ResourceResult<GalleryState> {
        val entity = galleryStateDao.query(id) ?: return ResourceResult(null)
        val itemIds = galleryStateMapper.itemIds(entity)
        val itemsById = galleryAdapterItemsDao.query(itemIds).associateBy { it.id }
        // Rows of an unknown type map to null and are left out.
        val items = itemIds.mapNotNull { itemsById[it] }.mapNotNull { galleryAdapterItemMapper.map(it) }
        val contents = garlaVelJsonEntityDao.query(galleryStateMapper.contentIds(entity))
        return ResourceResult(galleryStateMapper.fromEntity(entity, items, contents))
    }

    @WorkerThread
    private fun insert(state: GalleryState, id: String) {
        delete(id)
        val items: List<GalleryAdapterItem> = state.items.orEmpty()
        // The elements go to their repository, where the item mapper finds them again by type.
        val elements = items.filterIsInstance<GalleryAdapterExtraElementItem>().mapNotNull { it.extraElement }
        if (elements.isNotEmpty()) {
            extraElementsRepository.insert(elements)
        }
        galleryAdapterItemsDao.insert(items.map { galleryAdapterItemMapper.map(it) })
        garlaVelJsonEntityDao.insert(galleryStateMapper.toContentEntities(state))
        galleryStateDao.insert(galleryStateMapper.toEntity(id, state))
    }

    /**
     * The contents stay: other galleries and the content repository share them.
     */
    @WorkerThread
    private fun delete(id: String) {
        val entity = galleryStateDao.query(id) ?: return
        galleryAdapterItemsDao.delete(galleryStateMapper.itemIds(entity))
        galleryStateDao.delete(id)
    }

    private fun runAsync(action: () -> Unit) {
        Completable.fromAction(action)
            .subscribeOn(Schedulers.single())
            .subscribe({}, { SoftAssert.fail(it) })
    }
}
