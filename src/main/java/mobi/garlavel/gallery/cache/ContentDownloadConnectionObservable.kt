package mobi.garlavel.gallery.cache

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Tells the download queue how well content arrives: each time the pager settles on an item, the
 * item reports whether its content was already shown (NORMAL) or still loading (POOR).
 */
@Singleton
class ContentDownloadConnectionObservable @Inject constructor() {

    private val connectionQualityData = MutableLiveData(ConnectionQuality.UNKNOWN)

    private var lastPostedQuality = ConnectionQuality.UNKNOWN

    val connectionQuality: LiveData<ConnectionQuality>
        get() = connectionQualityData

    @Synchronized
    fun notifyLoaded(loaded: Boolean) {
        val quality = if (loaded) ConnectionQuality.NORMAL else ConnectionQuality.POOR
        if (lastPostedQuality != quality) {
            lastPostedQuality = quality
            connectionQualityData.postValue(quality)
        }
    }
}
