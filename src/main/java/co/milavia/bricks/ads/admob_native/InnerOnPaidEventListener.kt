package co.`milavia`.bricks.ads.admob_native

import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener

/**
 * Reports the revenue AdMob pays for a native ad to the analytics, with the tier that served it.
 */
class InnerOnPaidEventListener(
    private val admobNativeAdAnalytic: AdmobNativeAdAnalytic?,
    private val tierName: String?
) : OnPaidEventListener {

    override fun onPaidEvent(adValue: AdValue) {
        admobNativeAdAnalytic?.onNativeAdRevenue(adValue, tierName)
    }
}
