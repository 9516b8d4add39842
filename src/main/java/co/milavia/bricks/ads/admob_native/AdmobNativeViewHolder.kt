/*
 * Binds an inflated AdMob native layout to a holder in two steps. The base class fills the common
 * views, and then the Google-specific views are found by ids stored as ViewBinder extras under the
 * companion keys, which AdmobNativeAdRendererBuilder writes. All of these views are then
 * registered on the NativeAdView as its asset views, and fromViewBinder creates and fills a holder
 * in one call.
 */
package co.`milavia`.bricks.ads.admob_native

import android.view.View
import android.widget.TextView

import co.`milavia`.bricks.ads.miteza.nativead.renderers.BaseNativeViewHolder
import co.`milavia`.bricks.views.PadRatingBar

import com.miteza.native_ad.ViewBinder
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView

class AdmobNativeViewHolder : BaseNativeViewHolder() {

    lateinit var nativeAdView: NativeAdView
        private set

    lateinit var ratingBar: PadRatingBar
        private set

    var ratingDescription: TextView? = null
        private set

    override fun fillFromBinder(view: View, viewBinder: ViewBinder) {
        super.fillFromBinder(view, viewBinder)
        // The unified ad view, media view and rating extras must be present, or the !! throws a
        // NullPointerException.
        nativeAdView = view.findViewById(viewBinder.extras[GOOGLE_UNIFIED_AD_VIEW]!!)
        val mediaView = view.findViewById<MediaView>(viewBinder.extras[GOOGLE_MEDIA_VIEW]!!)
        ratingBar = view.findViewById(viewBinder.extras[GOOGLE_RATING_VIEW_ID]!!)
        // The rating description is optional: if the extra is absent or its id is 0, the field
        // stays null and storeView is set to null.
        val ratingDescriptionId = viewBinder.extras[GOOGLE_RATING_DESCRIPTION_VIEW_ID] as Int?
        if (ratingDescriptionId != null && ratingDescriptionId != 0) {
            ratingDescription = view.findViewById(ratingDescriptionId)
        }
        // Inherited views such as textView and titleView are read here, after the base fill, and
        // passed to the NativeAdView.
        nativeAdView.mediaView = mediaView
        nativeAdView.bodyView = textView
        nativeAdView.callToActionView = callToActionView
        nativeAdView.headlineView = titleView
        nativeAdView.iconView = iconImageView
        nativeAdView.starRatingView = ratingBar
        nativeAdView.storeView = ratingDescription
    }

    companion object {
        const val GOOGLE_RATING_VIEW_ID = "GOOGLE_RATING_VIEW_ID"
        const val GOOGLE_RATING_DESCRIPTION_VIEW_ID = "GOOGLE_RATING_DESCRIPTION_VIEW_ID"
        const val GOOGLE_UNIFIED_AD_VIEW = "GOOGLE_UNIFIED_AD_VIEW"
        const val GOOGLE_MEDIA_VIEW = "GOOGLE_MEDIA_VIEW"

        fun fromViewBinder(view: View, viewBinder: ViewBinder): AdmobNativeViewHolder {
            val holder = AdmobNativeViewHolder()
            holder.fillFromBinder(view, viewBinder)
            return holder
        }
    }
}
