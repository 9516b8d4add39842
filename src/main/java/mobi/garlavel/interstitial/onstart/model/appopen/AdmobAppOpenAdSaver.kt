package mobi.garlavel.interstitial.onstart.model.appopen

import com.google.android.gms.ads.appopen.AppOpenAd

/**
 * Used to save the loaded Admob AppOpen Ad
 */
interface AdmobAppOpenAdSaver {

    /**
     * Null means no loaded ad is currently held.
     */
    var ad: AppOpenAd?
}
