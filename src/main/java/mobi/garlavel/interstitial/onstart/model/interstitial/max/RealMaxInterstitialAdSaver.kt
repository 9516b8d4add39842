/*
 * Keeps the last assigned Max interstitial ad in memory; it starts as null.
 */
package mobi.garlavel.interstitial.onstart.model.interstitial.max

import com.applovin.mediation.ads.MaxInterstitialAd

class RealMaxInterstitialAdSaver : MaxInterstitialAdSaver {

    override var ad: MaxInterstitialAd? = null
}
