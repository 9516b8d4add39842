package mobi.garlavel.interstitial.onstart.loader.interfaces

/**
 * interface for adding listener to [AdOnStartLoader]
 */
interface AdOnStartLoaderListenerController {
    fun addInterstitialAdLoaderListener(listener: AdOnStartLoaderListener)
    fun removeInterstitialAdLoaderListener()
    /**
     * Not implemented by AdOnStartLoader; each concrete loader supplies it.
     */
    fun startTimeOutBeforeInitIfNeeded()
}
