package co.`milavia`.bricks.ads.admob_native

import android.view.View
import com.google.android.gms.ads.nativead.NativeAd
import com.miteza.native_ad.StaticNativeAd

/**
 * An AdMob native ad in the in-house feed. Setting [nativeAd] takes its texts, icon and rating;
 * the ad's own NativeAdView records impressions and clicks.
 */
class AdmobStaticNativeAd : StaticNativeAd() {

    var nativeAd: NativeAd? = null
        set(value) {
            field = value
            title = value?.headline
            text = value?.body
            callToAction = value?.callToAction
            iconImageUrl = value?.icon?.uri?.toString()
            starRating = value?.starRating
        }

    /**
     * AdMob counts the impression itself when the NativeAdView is shown.
     */
    override fun recordImpression(view: View) {
        setImpressionRecorded()
    }

    override fun destroy() {
        nativeAd?.destroy()
        nativeAd = null
        super.destroy()
    }
}
