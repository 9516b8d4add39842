package mobi.garlavel.comments.nativeads.nativeplacer.interactor

import co.`milavia`.bricks.ads.manager.NativeAdsStreamManager
import com.common.interfaces.DoubleAdBaseItem
import com.common.interfaces.NativeAdEventsListener
import javax.inject.Inject

/**
 * The placer's way to the ad stream of its screen: hands out ready ads one by one and takes back
 * the ones the list no longer shows.
 */
class NativeAdsStreamInteractor @Inject constructor() {

    var streamManager: NativeAdsStreamManager? = null
        private set

    private val eventsListeners = ArrayList<NativeAdEventsListener>()

    val isAttached: Boolean
        get() = streamManager != null

    fun attach(manager: NativeAdsStreamManager, listeners: List<NativeAdEventsListener>) {
        detach()
        streamManager = manager
        eventsListeners.addAll(listeners)
        listeners.forEach { manager.addEventsListener(it) }
    }

    /**
     * One ready ad, or null while none is loaded.
     */
    fun takeAd(): DoubleAdBaseItem? = streamManager?.getAds(1)?.firstOrNull()

    fun releaseAds(ads: List<DoubleAdBaseItem>) {
        if (ads.isNotEmpty()) {
            streamManager?.removeAds(ads)
        }
    }

    fun restartLoading() {
        streamManager?.moveToAdLoadingState()
    }

    fun detach() {
        val manager = streamManager ?: return
        eventsListeners.forEach { manager.removeEventsListener(it) }
        eventsListeners.clear()
        manager.detach()
        streamManager = null
    }
}
