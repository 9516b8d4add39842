/*
 * A saver whose ad always reads as null; any assigned interstitial ad is discarded.
 */
package mobi.garlavel.interstitial.onstart.model.interstitial.admob

import com.google.android.gms.ads.interstitial.InterstitialAd

class FakeAdmobInterstitialAdSaver : AdmobInterstitialAdSaver {

    override var ad: InterstitialAd?
        get() = null
        set(value) {}
}
