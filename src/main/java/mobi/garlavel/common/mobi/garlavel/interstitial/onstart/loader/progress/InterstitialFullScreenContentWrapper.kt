/*
 * Passes each of the five overridden full-screen content events of an interstitial on to a
 * swappable callback, so the callback registered with the ad can stay fixed while the real handler
 * changes.
 */
package mobi.garlavel.common.mobi.garlavel.interstitial.onstart.loader.progress

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class InterstitialFullScreenContentWrapper : FullScreenContentCallback() {

    /**
     * While this is null, events are ignored.
     */
    var callback: FullScreenContentCallback? = null

    override fun onAdClicked() {
        callback?.onAdClicked()
    }

    override fun onAdDismissedFullScreenContent() {
        callback?.onAdDismissedFullScreenContent()
    }

    override fun onAdFailedToShowFullScreenContent(error : AdError) {
        callback?.onAdFailedToShowFullScreenContent(error)
    }

    override fun onAdImpression() {
        callback?.onAdImpression()
    }

    override fun onAdShowedFullScreenContent() {
        callback?.onAdShowedFullScreenContent()
    }
}
