package mobi.garlavel.util.livedata

import androidx.lifecycle.MutableLiveData

object LiveDataUtils {

    /**
     * Drops the value, so observers that come later see nothing.
     */
    @JvmStatic
    fun <T> clear(liveData: MutableLiveData<T>) {
        liveData.value = null
    }
}
