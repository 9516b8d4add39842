/*
 * Keeps the last assigned app-open ad in memory; appOpenAd reads and writes that same field.
 */
package mobi.garlavel.interstitial.onstart.model.appopen

import com.google.android.gms.ads.appopen.AppOpenAd

class RealAdmobAppOpenAdSaver : AdmobAppOpenAdSaver {

    override var ad: AppOpenAd? = null

    var appOpenAd: AppOpenAd?
        get() = ad
        set(value) {
            ad = value
        }
}
