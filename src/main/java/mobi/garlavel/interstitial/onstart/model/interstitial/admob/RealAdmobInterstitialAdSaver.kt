/*
 * Keeps the last assigned interstitial ad in memory; it starts as null.
 */
package mobi.garlavel.interstitial.onstart.model.interstitial.admob

import com.google.android.gms.ads.interstitial.InterstitialAd

class RealAdmobInterstitialAdSaver : AdmobInterstitialAdSaver {

    override var ad: InterstitialAd? = null
}
