/*
 * A Max saver that stores nothing: the getter returns null and the setter ignores values.
 */
package mobi.garlavel.interstitial.onstart.model.interstitial.max

import com.applovin.mediation.ads.MaxInterstitialAd

class FakeMaxInterstitialAdSaver : MaxInterstitialAdSaver {

    override var ad: MaxInterstitialAd?
        get() = null
        set(value) {}
}
