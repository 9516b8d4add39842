package mobi.garlavel.interstitial.onstart.model.interstitial.max

import com.applovin.mediation.ads.MaxInterstitialAd

/**
 * Used to save the loaded Max Interstitial Ad
 */
interface MaxInterstitialAdSaver {

    /**
     * Null means no loaded ad is currently held.
     */
    var ad: MaxInterstitialAd?
}
