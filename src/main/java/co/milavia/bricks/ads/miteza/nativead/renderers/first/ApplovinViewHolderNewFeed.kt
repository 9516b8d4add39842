/*
 * Extends ApplovinViewHolder with a header text and header view id for the feed layout.
 * fillFromBinder runs the parent fill, then rebuilds the MaxNativeAdView from the same extras and
 * copies the header fields from the ViewBinder.
 */
package co.`milavia`.bricks.ads.miteza.nativead.renderers.first

import android.view.View
import androidx.annotation.IdRes
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder
import com.miteza.native_ad.ViewBinder

class ApplovinViewHolderNewFeed: ApplovinViewHolder() {

    @IdRes
    var headerTextViewId = 0
    var headerText: String? = ""

    override fun fillFromBinder(view: View, viewBinder: ViewBinder) {
        // The parent fill already creates a MaxNativeAdView and sets the sponsored fields and
        // mediaContentViewId. The lines below replace applovinAdView with a new instance, while
        // mediaContentViewId keeps the parent's value.
        super.fillFromBinder(view, viewBinder)
        val maxNativeAdViewBinder = MaxNativeAdViewBinder.Builder(viewBinder.extras[EXTRA_APPLOVIN_ROOT_VIEW]!! as Int)
            .setTitleTextViewId(viewBinder.extras[EXTRA_APPLOVIN_TITLE_VIEW]!! as Int)
            .setBodyTextViewId(viewBinder.extras[EXTRA_APPLOVIN_BODY_VIEW]!! as Int)
            .setAdvertiserTextViewId(viewBinder.extras[EXTRA_APPLOVIN_ADVERTISER_TEXT_VIEW]!! as Int)
            .setIconImageViewId(viewBinder.extras[EXTRA_APPLOVIN_ICON_IMAGE_VIEW]!! as Int)
            .setMediaContentViewGroupId(viewBinder.extras[EXTRA_MEDIA_CONTENT_VIEW]!! as Int)
            .setOptionsContentViewGroupId(viewBinder.extras[EXTRA_OPTIONS_VIEW]!! as Int)
            .setCallToActionButtonId(viewBinder.extras[EXTRA_APPLOVIN_CTA_VIEW]!! as Int)
            .build()

        sponsoredTextViewId = viewBinder.extras[EXTRA_APPLOVIN_ADVERTISER_TEXT_VIEW]!! as Int
        applovinAdView = MaxNativeAdView(maxNativeAdViewBinder, view.context)
        sponsoredText = viewBinder.subtitleText
        // Header values come from ViewBinder properties, not from its extras map.
        headerTextViewId = viewBinder.headerId
        headerText = viewBinder.headerText
    }

    companion object {
        fun fromViewBinder(view: View, viewBinder: ViewBinder): ApplovinViewHolderNewFeed {
            return ApplovinViewHolderNewFeed().apply { fillFromBinder(view, viewBinder) }
        }
    }
}
