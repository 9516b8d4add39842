package mobi.garlavel.gallery.content

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import mobi.garlavel.di.scope.GalleryScope
import mobi.garlavel.gallery.adapter.data.GalleryAdapterItem
import mobi.garlavel.gallery.presentation.model.FeedCache
import mobi.garlavel.rest.content.GarlaVel

/**
 * One gallery's content: the feed it shows (attached while its view lives), the central position
 * and the item at that position.
 */
@GalleryScope
class GalleryContentData @Inject constructor() {

    private var feedCache: FeedCache? = null

    val galleryCentralPosition = MutableLiveData<Int>()

    private val galleryContentData = MutableLiveData<GalleryItemContainer>()

    val galleryContent: LiveData<GalleryItemContainer>
        get() = galleryContentData

    fun attach(feedCache: FeedCache) {
        this.feedCache = feedCache
    }

    fun detach() {
        feedCache = null
    }

    /**
     * The content of the attached feed with this id, or null when there is none.
     */
    fun getContent(id: String?): GarlaVel? {
        if (id == null) {
            return null
        }
        return feedCache?.getContent(id)
    }

    fun setGalleryCentralPosition(position: Int) {
        galleryCentralPosition.value = position
    }

    fun setGalleryContent(content: GarlaVel?, adapterItem: GalleryAdapterItem?) {
        galleryContentData.value = GalleryItemContainer(content, adapterItem)
    }

    fun resetPosition() {
        galleryCentralPosition.value = 0
    }
}
