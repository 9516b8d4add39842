/*
 * Parcelable holder for the AppsFlyer conversion fields the app reads. The companion `init` builds
 * it from the raw conversion map, so it can be passed between Android components.
 */
package mobi.garlavel.analytics.flyer.data

import kotlinx.parcelize.Parcelize
import android.os.Parcelable

@Parcelize
data class AppsFlyerConversionAttrs(
    val afStatus: String?,
    val afMediaSource: String?,
    val afCampaign: String?,
    val afDeeplink: String?,
    val afReferrerName: String?,
    val afReferrerUid: String?,
    val afReferrerImageUrl: String?,
    val afChannel: String?
) : Parcelable {

    companion object {

        /**
         * Each field is read from a fixed key and converted with `toString`. A missing key or a
         * null value gives null, and a non-string value is turned into text, so Boolean true
         * becomes "true".
         */
        fun init(rawData: Map<String, Any?>): AppsFlyerConversionAttrs {
            return AppsFlyerConversionAttrs(
                rawData["af_status"]?.toString(),
                rawData["media_source"]?.toString(),
                rawData["campaign"]?.toString(),
                rawData["af_dp"]?.toString(),
                rawData["af_referrer_name"]?.toString(),
                rawData["af_referrer_uid"]?.toString(),
                rawData["af_referrer_image_url"]?.toString(),
                rawData["af_channel"]?.toString()
            )
        }
    }
}
