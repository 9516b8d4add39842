/*
 * Extends the AppLovin holder with a header text and header view id for a feed layout.
 * fillFromBinder runs the parent's fill first, which already builds a MaxNativeAdView and sets the
 * media content id. It then builds a second binder from the same required keys and replaces
 * applovinAdView with a new view. Finally it copies the header fields from the binder.
 */
package co.`milavia`.bricks.ads.miteza.nativead.renderers.second

import android.view.View

import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder
import com.miteza.native_ad.ViewBinder

class ApplovinViewHolderV2NewFeed : ApplovinViewHolderV2() {
    /**
     * Nullable because getHeaderText's result is stored as-is.
     */
    var headerText: String? = ""
    var headerTextViewId = 0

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
        // As in the parent, the sponsored label shares the advertiser text view id.
        sponsoredTextViewId = viewBinder.extras["EXTRA_APPLOVIN_ADVERTISER_TEXT_VIEW"]!!
        applovinAdView = MaxNativeAdView(binder, view.context)
        sponsoredText = viewBinder.subtitleText
        headerTextViewId = viewBinder.getHeaderId()
        headerText = viewBinder.getHeaderText()
    }

    companion object {
        /**
         * This shadows the parent's factory so callers get the feed subtype, with the header
         * fields filled.
         */
        fun fromViewBinder(view: View, viewBinder: ViewBinder): ApplovinViewHolderV2NewFeed {
            val holder = ApplovinViewHolderV2NewFeed()
            holder.fillFromBinder(view, viewBinder)
            return holder
        }
    }
}
