/*
 * Adds no behaviour to MRECBiddingRenderer; only its Builder differs, by creating this subclass.
 */
package co.`milavia`.bricks.ads.miteza.nativead.renderers

import co.`milavia`.bricks.ads.miteza.nativead.renderers.builders.NativeRendererBuilder
import com.common.interfaces.NativeAdRenderer
import com.miteza.native_ad.ViewBinder

/**
 * Renders an Amazon MREC won in the in-house bidding (see [MRECBiddingRenderer]).
 */
class AmazonMRECBiddingRenderer(viewBinder: ViewBinder) : MRECBiddingRenderer(viewBinder) {

    class Builder(basis: NativeRendererBuilder.BuilderBasis) : MRECBiddingRenderer.Builder(basis) {

        /**
         * Uses the binder that the parent builder prepares, so the extras are the same as in
         * MRECBiddingRenderer.
         */
        override fun build(): NativeAdRenderer<*> = AmazonMRECBiddingRenderer(prepareBinder().build())
    }
}
