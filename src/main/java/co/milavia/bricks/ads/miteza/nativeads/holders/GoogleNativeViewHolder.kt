/*
 * Wraps a Google native ad layout: from an inflated view and a ViewBinder it looks up extra views
 * by the ids stored in the binder's extras under the keys below. It then registers those views and
 * the base holder's views as asset views on the NativeAdView. Holders are built through
 * fromViewBinder, which creates one and fills it in a single step.
 */
package co.`milavia`.bricks.ads.miteza.nativeads.holders

import android.view.View
import android.widget.TextView

import co.`milavia`.bricks.ads.miteza.nativead.renderers.BaseNativeViewHolder
import co.`milavia`.bricks.views.PadRatingBar

import com.miteza.native_ad.ViewBinder
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView

class GoogleNativeViewHolder : BaseNativeViewHolder() {

    /**
     * Keys into ViewBinder.extras; each maps to a view id in the inflated layout.
     */
    companion object {
        const val GOOGLE_MEDIA_VIEW = "GOOGLE_MEDIA_VIEW"
        const val GOOGLE_UNIFIED_AD_VIEW = "GOOGLE_UNIFIED_AD_VIEW"
        const val GOOGLE_RATING_VIEW_ID = "GOOGLE_RATING_VIEW_ID"
        const val GOOGLE_RATING_DESCRIPTION_VIEW_ID = "GOOGLE_RATING_DESCRIPTION_VIEW_ID"

        fun fromViewBinder(view: View, viewBinder: ViewBinder): GoogleNativeViewHolder {
            val viewHolder = GoogleNativeViewHolder()
            viewHolder.fillFromBinder(view,viewBinder)
            return viewHolder
        }
    }

    /**
     * Only fillFromBinder sets these fields; reading a lateinit one before it runs throws.
     */
    lateinit var mediaView: MediaView
        private set
    lateinit var nativeAdView: NativeAdView
        private set
    lateinit var ratingBar: PadRatingBar
        private set
    var ratingDescription: TextView? = null
        private set

    override fun fillFromBinder(view: View, viewBinder: ViewBinder) {
        // Runs first because the asset registration below uses textView, titleView, iconImageView
        // and callToActionView, which the base holder sets.
        super.fillFromBinder(view, viewBinder)

        // If the binder has no extra for the ad view, the media view or the rating view, the !!
        // throws.
        nativeAdView = view.findViewById(viewBinder.extras[GOOGLE_UNIFIED_AD_VIEW]!!)
        mediaView = view.findViewById(viewBinder.extras[GOOGLE_MEDIA_VIEW]!!)
        var adChoiceMediaContainer: MediaView = view.findViewById(viewBinder.extras[GOOGLE_MEDIA_VIEW]!!)
        ratingBar = view.findViewById(viewBinder.extras[GOOGLE_RATING_VIEW_ID]!!)
        // This view is optional: an absent extra or an id of 0 leaves ratingDescription null, so
        // storeView is set to null below.
        ratingDescription = (viewBinder.extras[GOOGLE_RATING_DESCRIPTION_VIEW_ID] as Int?)?.takeIf { it != 0 }?.let { view.findViewById(it) }

        nativeAdView.mediaView = adChoiceMediaContainer
        nativeAdView.bodyView = textView
        nativeAdView.callToActionView = callToActionView
        nativeAdView.headlineView = titleView
        nativeAdView.iconView = iconImageView
        nativeAdView.starRatingView = ratingBar
        nativeAdView.storeView = ratingDescription
    }
}
