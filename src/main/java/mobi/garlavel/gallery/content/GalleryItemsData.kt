package mobi.garlavel.gallery.content

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import mobi.garlavel.di.scope.GalleryScope
import mobi.garlavel.gallery.adapter.data.GalleryAdapterItem

/**
 * The items of one gallery's adapter, for the parts of the gallery that follow them.
 */
@GalleryScope
class GalleryItemsData @Inject constructor() {

    private val galleryItemsData = MutableLiveData<GalleryAdapterItemsContainer>()

    val galleryItems: LiveData<GalleryAdapterItemsContainer>
        get() = galleryItemsData

    fun setItems(items: List<GalleryAdapterItem?>) {
        galleryItemsData.value = GalleryAdapterItemsContainer(ArrayList(items))
    }

    fun clearItems() {
        galleryItemsData.value = GalleryAdapterItemsContainer(emptyList())
    }
}
