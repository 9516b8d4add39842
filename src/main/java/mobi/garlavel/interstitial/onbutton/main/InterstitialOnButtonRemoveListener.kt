package mobi.garlavel.interstitial.onbutton.main

/**
 * Told when the interstitial-on-button item must leave the feed.
 */
interface InterstitialOnButtonRemoveListener {
    fun closeInterstitialOnButtonItem()
}
