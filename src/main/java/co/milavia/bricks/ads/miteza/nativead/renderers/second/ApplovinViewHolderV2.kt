/*
 * Turns the layout view ids carried in a ViewBinder's extras into an AppLovin MAX native ad view,
 * and keeps that view on the holder with the sponsored text and related ids. fillFromBinder first
 * lets the base holder fill its own fields. It then reads every id it needs with a non-null
 * assertion, so a binder missing any listed key throws before anything is stored. fromViewBinder
 * creates and fills a holder in one call.
 */
package co.`milavia`.bricks.ads.miteza.nativead.renderers.second

import android.view.View

import co.`milavia`.bricks.ads.miteza.nativead.renderers.BaseNativeViewHolder

import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder
import com.miteza.native_ad.ViewBinder

open class ApplovinViewHolderV2 : BaseNativeViewHolder() {
    var sponsoredTextViewId: Int = 0
    var mediaContentViewId: Int? = null
    var applovinAdView: MaxNativeAdView? = null
    var sponsoredText: String = ""

    override fun fillFromBinder(view: View, viewBinder: ViewBinder) {
        super.fillFromBinder(view, viewBinder)
        val binder = MaxNativeAdViewBinder.Builder(viewBinder.extras["EXTRA_APPLOVIN_ROOT_VIEW"]!!)
            .setTitleTextViewId(viewBinder.extras["EXTRA_APPLOVIN_TITLE_VIEW"]!!)
            .setBodyTextViewId(viewBinder.extras["EXTRA_APPLOVIN_BODY_VIEW"]!!)
            .setAdvertiserTextViewId(viewBinder.extras["EXTRA_APPLOVIN_ADVERTISER_TEXT_VIEW"]!!)
            .setIconImageViewId(viewBinder.extras["EXTRA_APPLOVIN_ICON_IMAGE_VIEW"]!!)
            .setMediaContentViewGroupId(viewBinder.extras["EXTRA_MEDIA_CONTENT_VIEW"]!!)
            .setOptionsContentViewGroupId(viewBinder.extras["EXTRA_OPTIONS_VIEW"]!!)
            .setCallToActionButtonId(viewBinder.extras["EXTRA_APPLOVIN_CTA_VIEW"]!!)
            .build()
        // The sponsored label reuses the advertiser text view id, so it targets the same view MAX
        // binds as advertiser text.
        sponsoredTextViewId = viewBinder.extras["EXTRA_APPLOVIN_ADVERTISER_TEXT_VIEW"]!!
        applovinAdView = MaxNativeAdView(binder, view.context)
        sponsoredText = viewBinder.subtitleText
        // The same key was already asserted when building the binder, so this is non-null whenever
        // this line is reached.
        mediaContentViewId = viewBinder.extras["EXTRA_MEDIA_CONTENT_VIEW"]
    }

    companion object {
        /**
         * Returns a holder that is already filled; a bare constructor call leaves the ids at 0 or
         * null and the view unset.
         */
        fun fromViewBinder(view: View, viewBinder: ViewBinder): ApplovinViewHolderV2 {
            val holder = ApplovinViewHolderV2()
            holder.fillFromBinder(view, viewBinder)
            return holder
        }
    }
}
