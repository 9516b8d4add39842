/*
 * Holds LiveData for full content and for thumbnails, keyed by content id, inside a ViewModel.
 * Callers create entries with the create methods and then read them with the getters, which return
 * null for ids that were never created or were destroyed. Entries removed by destroyData or
 * onCleared are handed to the bitmap pool.
 */
package mobi.garlavel.gallery

import androidx.collection.ArrayMap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import co.`milavia`.bricks.art.bitmap.recycle.BitmapPool
import co.`milavia`.bricks.art.bitmap.recycle.tryToRecycle
import javax.inject.Inject
import mobi.garlavel.gallery.cache.DownloadResource

class GalleryViewModel @Inject constructor(
    private val bitmapPool: BitmapPool
) : ViewModel() {

    /**
     * Both maps share one id space, so destroyData removes an id from both at once.
     */
    private val contentMap = ArrayMap<String, MutableLiveData<DownloadResource<*>>>()
    private val thumbMap = ArrayMap<String, MutableLiveData<DownloadResource<*>>>()
    private val lock = Any()

    /**
     * Returns the existing entry when there is one, so a second create for the same id reuses the
     * first LiveData instead of replacing it.
     */
    private fun <Type> getOrCreateData(
        map: MutableMap<String, MutableLiveData<Type>>,
        contentId: String
    ): MutableLiveData<Type> =
        map[contentId] ?: MutableLiveData<Type>().apply {
            // Posting null gives the LiveData a value, delivered later on the main thread, so
            // observers can run before any resource arrives.
            postValue(null)
            synchronized(lock) {
                map[contentId] = this
            }
        }

    override fun onCleared() {
        super.onCleared()
        // Every entry is offered to the pool before the maps are emptied, for content first and
        // then thumbnails.
        contentMap.values.forEach { liveData -> bitmapPool.tryToRecycle(liveData) }
        contentMap.clear()

        thumbMap.values.forEach { liveData -> bitmapPool.tryToRecycle(liveData) }
        thumbMap.clear()
    }

    fun destroyData(contentId: String) {
        // Both entries are removed before recycling, so the getters already return null for this
        // id.
        val contentData = contentMap.remove(contentId)
        val thumbData = thumbMap.remove(contentId)
        bitmapPool.tryToRecycle(contentData)
        bitmapPool.tryToRecycle(thumbData)
    }

    fun createContentData(contentId: String) {
        getOrCreateData(contentMap, contentId)
    }

    fun createThumbData(contentId: String) {
        getOrCreateData(thumbMap, contentId)
    }

    fun getContentData(contentId: String): MutableLiveData<DownloadResource<*>>? {
        return contentMap[contentId]
    }

    /**
     * Counts content entries only; thumbnails are not included.
     */
    fun getContentDataCount(): Int {
        return contentMap.size
    }

    fun getThumbData(contentId: String): MutableLiveData<DownloadResource<*>>? {
        return thumbMap[contentId]
    }
}
