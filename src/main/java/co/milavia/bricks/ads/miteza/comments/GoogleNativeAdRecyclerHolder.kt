/*
 * Collects the Google-specific views of a native ad item and registers the asset views with the
 * root NativeAdView. Instances come from createAndFillViewHolder, which fills the holder right
 * after constructing it.
 */
package co.`milavia`.bricks.ads.miteza.comments

import android.view.View
import android.widget.ImageView
import co.`milavia`.bricks.ads.miteza.nativead.renderers.BaseNativeViewHolder
import co.`milavia`.bricks.ads.google.R
import com.miteza.native_ad.ViewBinder
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView

class GoogleNativeAdRecyclerHolder : BaseNativeViewHolder() {
    var mainImageView: ImageView? = null
    var adMediaView: MediaView? = null
    var nativeAdView: NativeAdView? = null

    override fun fillFromBinder(view: View, viewBinder: ViewBinder) {
        super.fillFromBinder(view, viewBinder)
        // If the root is not a NativeAdView, this returns before any lookup, leaving all three
        // fields null. bindMainImage then returns early and setNativeAd is skipped.
        nativeAdView = view as? NativeAdView ?: return
        mainImageView = view.findViewById<ImageView>(viewBinder.getMainImageId())
        adMediaView = view.findViewById<MediaView>(R.id.adMediaView)
        // The asset views are registered here, once per holder, so they are already in place when
        // bind calls setNativeAd.
        nativeAdView!!.setCallToActionView(this.callToActionView)
        nativeAdView!!.setIconView(iconImageView)
        nativeAdView!!.setImageView(mainImageView)
        nativeAdView!!.setHeadlineView(this.titleView)
        nativeAdView!!.setBodyView(this.textView)
        nativeAdView!!.setMediaView(adMediaView)
    }

    companion object {
        fun createAndFillViewHolder(view: View, viewBinder: ViewBinder): GoogleNativeAdRecyclerHolder {
            val holder = GoogleNativeAdRecyclerHolder()
            holder.fillFromBinder(view, viewBinder)
            return holder
        }
    }
}
