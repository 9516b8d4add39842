/*
 * Holds the AppLovin MaxNativeAdView and related ids for one native ad view, built from a
 * ViewBinder whose extras map carries the AppLovin view ids. fromViewBinder creates a holder and
 * fills it, and the base class fills its own fields before this class adds the AppLovin ones.
 */
package co.`milavia`.bricks.ads.miteza.nativead.renderers.first

import android.view.View
import androidx.annotation.IdRes
import co.`milavia`.bricks.ads.miteza.nativead.renderers.BaseNativeViewHolder
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder
import com.miteza.native_ad.ViewBinder

open class ApplovinViewHolder: BaseNativeViewHolder() {

    var applovinAdView: MaxNativeAdView? = null
    var mediaContentViewId: Int? = null

    @IdRes
    var sponsoredTextViewId = 0

    var sponsoredText = ""

    override fun fillFromBinder(view: View, viewBinder: ViewBinder) {
        super.fillFromBinder(view, viewBinder)

        // Every extra read with !! must be present and be an Int, or a NullPointerException or
        // ClassCastException is thrown and the holder is left partly filled.
        val maxNativeAdViewBinder = MaxNativeAdViewBinder.Builder(viewBinder.extras[EXTRA_APPLOVIN_ROOT_VIEW]!! as Int)
            .setTitleTextViewId(viewBinder.extras[EXTRA_APPLOVIN_TITLE_VIEW]!! as Int)
            .setBodyTextViewId(viewBinder.extras[EXTRA_APPLOVIN_BODY_VIEW]!! as Int)
            .setAdvertiserTextViewId(viewBinder.extras[EXTRA_APPLOVIN_ADVERTISER_TEXT_VIEW]!! as Int)
            .setIconImageViewId(viewBinder.extras[EXTRA_APPLOVIN_ICON_IMAGE_VIEW]!! as Int)
            .setMediaContentViewGroupId(viewBinder.extras[EXTRA_MEDIA_CONTENT_VIEW]!! as Int)
            .setOptionsContentViewGroupId(viewBinder.extras[EXTRA_OPTIONS_VIEW]!! as Int)
            .setCallToActionButtonId(viewBinder.extras[EXTRA_APPLOVIN_CTA_VIEW]!! as Int)
            .build()

        // The sponsored text view reuses the advertiser text view id rather than reading a
        // separate key.
        sponsoredTextViewId = viewBinder.extras[EXTRA_APPLOVIN_ADVERTISER_TEXT_VIEW]!! as Int
        applovinAdView = MaxNativeAdView(maxNativeAdViewBinder, view.context)

        sponsoredText = viewBinder.subtitleText
        // This nullable cast cannot yield null here, since building the binder above already fails
        // when the media-content extra is missing.
        mediaContentViewId = viewBinder.extras[EXTRA_MEDIA_CONTENT_VIEW] as Int?
    }

    companion object {
        fun fromViewBinder(view: View, viewBinder: ViewBinder): ApplovinViewHolder {
            return ApplovinViewHolder().apply { fillFromBinder(view, viewBinder) }
        }
    }
}
