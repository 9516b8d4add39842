/*
 * Builds a Google native ad renderer whose ViewBinder carries the rating, rating description,
 * native ad view and media view ids as extras. The vertical-feed flag picks between the two
 * renderer classes, and both receive the double-native flag.
 */
package co.`milavia`.bricks.ads.miteza.nativeads.renderers.builder

import androidx.annotation.IdRes
import co.`milavia`.bricks.ads.miteza.nativead.renderers.builders.NativeRendererBuilder
import co.`milavia`.bricks.ads.miteza.nativeads.renderers.GoogleNativeAdNewFeedRendererMiteZa
import co.`milavia`.bricks.ads.miteza.nativeads.renderers.GoogleNativeAdRenderer
import com.common.interfaces.IBaseNativeAd
import com.common.interfaces.NativeAdRenderer
import com.miteza.native_ad.ViewBinder

class GoogleNativeAdRendererBuilder(basis: NativeRendererBuilder.BuilderBasis) : NativeRendererBuilder(basis) {

    @IdRes
    var ratingViewId: Int = 0

    @IdRes
    var ratingDescriptionViewId: Int = 0

    @IdRes
    var nativeAdViewId: Int = 0

    @IdRes
    var mediaViewId: Int = 0

    /**
     * When true, build() returns the new-feed renderer; otherwise it returns the standard Google
     * renderer.
     */
    var isVerticalFeed = false

    var isDoubleNativeEnabled = false

    override fun build(): NativeAdRenderer<out IBaseNativeAd> {
        return prepareBinder().let {
            if (isVerticalFeed) {
                GoogleNativeAdNewFeedRendererMiteZa(it.build(), isDoubleNativeEnabled)
            } else {
                GoogleNativeAdRenderer(it.build(), isDoubleNativeEnabled)
            }
        }
    }

    /**
     * Unlike the Inneractive builder, this does not check for zero, so any id left unassigned is
     * passed on as 0.
     */
    override fun prepareBinder(): ViewBinder.Builder {
        return super.prepareBinder().apply {
            addExtra("GOOGLE_RATING_VIEW_ID", ratingViewId)
            addExtra("GOOGLE_RATING_DESCRIPTION_VIEW_ID", ratingDescriptionViewId)
            addExtra("GOOGLE_UNIFIED_AD_VIEW", nativeAdViewId)
            addExtra("GOOGLE_MEDIA_VIEW", mediaViewId)
        }
    }

}
