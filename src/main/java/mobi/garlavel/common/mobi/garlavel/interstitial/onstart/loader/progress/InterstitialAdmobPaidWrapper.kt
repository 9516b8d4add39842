/*
 * Relays paid events to a swappable callback, and events that arrive while it is null are dropped.
 */
package mobi.garlavel.common.mobi.garlavel.interstitial.onstart.loader.progress

import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener

class InterstitialAdmobPaidWrapper : OnPaidEventListener {

    var callback: OnPaidEventListener? = null

    override fun onPaidEvent(adValue: AdValue) {
        callback?.onPaidEvent(adValue)
    }
}
