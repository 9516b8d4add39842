package mobi.garlavel.interstitial.onstart.model.interstitial.admob

import com.google.android.gms.ads.interstitial.InterstitialAd

/**
 * Used to save the loaded Admob Interstitial Ad
 */
interface AdmobInterstitialAdSaver {

    /**
     * Null means no loaded ad is currently held.
     */
    var ad: InterstitialAd?
}
