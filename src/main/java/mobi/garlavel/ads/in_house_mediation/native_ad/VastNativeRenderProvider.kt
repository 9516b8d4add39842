package mobi.garlavel.ads.in_house_mediation.native_ad

import com.common.interfaces.NativeAdRenderer
import com.miteza.native_ad.MediaViewBinder

/**
 * Builds the VAST renderer of the feed. The layout comes with the builder, whose factory already
 * picked the double-native or scroll variant, so the flags leave the renderer as it is.
 */
class VastNativeRenderProvider {

    fun provideRenderer(
        builder: MediaViewBinder.Builder,
        isDoubleNativeEnabled: Boolean,
        isScrollEnabled: Boolean
    ): NativeAdRenderer<*> = VastNativeRenderer(VastNativeRenderer.VastMediaViewBinder(builder))
}
