/*
 * Forwards ad load results to a replaceable callback, so the listener given to the loader stays
 * fixed while its receiver is swapped or cleared.
 */
package mobi.garlavel.common.mobi.garlavel.interstitial.onstart.loader.progress

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class InterstitialAdmobAdLoadWrapper : InterstitialAdLoadCallback() {

    /**
     * While this is null, load results are dropped.
     */
    var callback: InterstitialAdLoadCallback? = null

    override fun onAdLoaded(ad: InterstitialAd) {
        callback?.onAdLoaded(ad)
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        callback?.onAdFailedToLoad(error)
    }
}
