package mobi.garlavel.interstitial.onstart.loader.interfaces

import mobi.garlavel.interstitial.onstart.domain.store.InterstitialStore

/**
 * Receives store messages, labels and banner visibility changes from an [AdOnStartLoader]
 */
interface AdOnStartLoaderListener {
    /**
     * Progress is sent as labels, and timeout failure as messages.
     */
    fun callDispatch(message: InterstitialStore.Message)
    fun callPublish(label: InterstitialStore.Label)
    fun callSetBannerVisible(isVisible: Int)
}
