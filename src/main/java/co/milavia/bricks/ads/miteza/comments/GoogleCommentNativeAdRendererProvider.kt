/*
 * Builds the Google comment renderer, setting the comment-item layout on a builder made from the
 * given basis. The three scroll and double-native flags are not read, so every call yields the
 * same kind of renderer.
 */
package co.`milavia`.bricks.ads.miteza.comments

import co.`milavia`.bricks.ads.miteza.nativead.renderers.builders.NativeRendererBuilder
import co.`milavia`.bricks.ads.google.R
import co.`milavia`.bricks.ads.native_ad.INativeAdRendererProviderInHouse
import com.common.interfaces.NativeAdRenderer

object GoogleCommentNativeAdRendererProvider : INativeAdRendererProviderInHouse {
    override fun provideRenderer(
        basis: NativeRendererBuilder.BuilderBasis,
        isFreeVerticalScrollEnabled: Boolean,
        isBarrelVerticalScrollEnabled: Boolean,
        isDoubleNativeEnabled: Boolean,
    ): NativeAdRenderer<*> {
        return with(GoogleCommentNativeAdRecyclerRenderer.Builder(basis)) {
            setNativeAdLayout(R.layout.native_ad_comment_google_item_view)
            build()
        }
    }
}
