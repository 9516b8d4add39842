/*
 * Builds the renderer for AdMob native ads by adding four view ids to the base class's
 * ViewBinder.Builder as extras and then using isVerticalFeed to choose which renderer wraps the
 * built binder. All properties must be set before build() is called, because prepareBinder reads
 * them only at that point.
 */
package co.`milavia`.bricks.ads.admob_native

import androidx.annotation.IdRes

import co.`milavia`.bricks.ads.miteza.nativead.renderers.builders.NativeRendererBuilder

import com.common.interfaces.IBaseNativeAd
import com.common.interfaces.NativeAdRenderer
import com.miteza.native_ad.ViewBinder

internal class AdmobNativeAdRendererBuilder(basis: NativeRendererBuilder.BuilderBasis): NativeRendererBuilder(basis) {

    @IdRes
    var ratingViewId: Int = 0

    @IdRes
    var ratingDescriptionViewId: Int = 0

    @IdRes
    var nativeAdViewId: Int = 0

    @IdRes
    var mediaViewId: Int = 0

    var isVerticalFeed = false

    /**
     * Both branches build the same binder, and only the renderer class differs; the feed variant
     * is used when isVerticalFeed is true.
     */
    override fun build(): NativeAdRenderer<out IBaseNativeAd> {
        val builder = prepareBinder()
        return if(isVerticalFeed) {
            val binder = builder.build()
            AdmobNativeAdNewFeedRendererMiteZa(binder)
        } else {
            val binder = builder.build()
            AdmobNativeAdRenderer(binder)
        }
    }

    override fun prepareBinder(): ViewBinder.Builder {
        val builder = super.prepareBinder()
        builder.addExtra(AdmobNativeViewHolder.GOOGLE_RATING_VIEW_ID, ratingViewId)
        builder.addExtra(AdmobNativeViewHolder.GOOGLE_RATING_DESCRIPTION_VIEW_ID, ratingDescriptionViewId)
        builder.addExtra(AdmobNativeViewHolder.GOOGLE_UNIFIED_AD_VIEW, nativeAdViewId)
        builder.addExtra(AdmobNativeViewHolder.GOOGLE_MEDIA_VIEW, mediaViewId)
        return builder
    }
}
