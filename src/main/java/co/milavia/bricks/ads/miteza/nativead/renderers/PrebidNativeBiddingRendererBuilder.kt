/*
 * Builds the Prebid bidding renderer from the shared builder basis, adding the adMainImage id so
 * the holder can find its main image view.
 */
package co.`milavia`.bricks.ads.miteza.nativead.renderers

import co.`milavia`.bricks.ads.miteza.nativead.renderers.builders.NativeRendererBuilder
import co.`milavia`.bricks.ads.prebid.R
import com.common.interfaces.NativeAdRenderer

class PrebidNativeBiddingRendererBuilder(basis: NativeRendererBuilder.BuilderBasis) : NativeRendererBuilder(basis) {

    override fun build(): NativeAdRenderer<*> = PrebidNativeBiddingRenderer(
        prepareBinder().mainImageId(R.id.adMainImage).build()
    )
}
