package mobi.garlavel.gallery_new.blocked

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import mobi.garlavel.di.scope.GalleryScope
import mobi.garlavel.gallery.adapter.GalleryAdapter
import mobi.garlavel.gallery.adapter.data.GalleryAdapterContentItem
import mobi.garlavel.gallery.content.GalleryItemsProvider
import mobi.garlavel.gallery_new.NewGalleryContentLoadDispatcher
import mobi.garlavel.gallery_new.NewGalleryFragment
import mobi.garlavel.messenger.repository.livedata.Resource
import mobi.garlavel.messenger2.BlockedUsersProvider

/**
 * Follows the user's block list while the gallery is attached. Content of a newly blocked author
 * is loaded and drawn again (so that it shows as blocked) and its id is announced, once per
 * content.
 */
@GalleryScope
class NewGalleryBlockedUserController @Inject constructor(
    private val fragment: NewGalleryFragment,
    private val contentLoadDispatcher: NewGalleryContentLoadDispatcher,
    private val itemsProvider: GalleryItemsProvider,
    private val blockedUsersProvider: BlockedUsersProvider
) {

    private val blockedContentIdsSubject = PublishSubject.create<String>()
    private val announcedContentIds = HashSet<String>()
    private var disposable: Disposable? = null

    val blockedContentIdsObservable: Observable<String>
        get() = blockedContentIdsSubject

    fun attach(adapter: GalleryAdapter) {
        disposable = blockedUsersProvider.usersRx
            .filter { !Resource.isLoading(it) }
            .map { resource -> resource.data.orEmpty().toHashSet() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { blockedIds -> onBlockedUsersChanged(adapter, blockedIds) }
    }

    fun detach() {
        disposable?.dispose()
        disposable = null
    }

    private fun onBlockedUsersChanged(adapter: GalleryAdapter, blockedIds: Set<String>) {
        val items = itemsProvider.itemsData?.galleryItems?.value?.content ?: return
        items.forEachIndexed { position, item ->
            val contentItem = item as? GalleryAdapterContentItem ?: return@forEachIndexed
            val content = fragment.getContent(contentItem.contentId) ?: return@forEachIndexed
            val creatorId = content.creator?.id ?: return@forEachIndexed
            if (creatorId in blockedIds && announcedContentIds.add(content.id)) {
                contentLoadDispatcher.reload(position)
                adapter.notifyItemChanged(position)
                blockedContentIdsSubject.onNext(content.id)
            }
        }
    }
}
