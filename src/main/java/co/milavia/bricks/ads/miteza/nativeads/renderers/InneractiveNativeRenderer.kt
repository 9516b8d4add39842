/*
 * Renders Inneractive MREC native ads by building a view holder from the ViewBinder, attaching the
 * ad's controller to the holder's Inneractive layout on bind and detaching it on clear. The nested
 * Builder adds the Inneractive layout id to the binder as an extra, which the holder reads when it
 * is created.
 */
package co.`milavia`.bricks.ads.miteza.nativeads.renderers

import android.view.View
import androidx.annotation.IdRes
import co.`milavia`.bricks.Assert
import co.`milavia`.bricks.ads.miteza.nativead.renderers.BaseNativeRenderer
import co.`milavia`.bricks.ads.miteza.nativead.renderers.builders.NativeRendererBuilder
import co.`milavia`.bricks.ads.miteza.nativeads.InneractiveNativeMRECAd
import co.`milavia`.bricks.ads.miteza.nativeads.holders.InneractiveNativeViewMRECHolder
import com.common.interfaces.IBaseNativeAd
import com.common.interfaces.NativeAdRenderer
import com.miteza.native_ad.NativeRendererHelper
import com.miteza.native_ad.ViewBinder

class InneractiveNativeRenderer(binder: ViewBinder) : BaseNativeRenderer<InneractiveNativeMRECAd.InneractiveStaticNativeAd, InneractiveNativeViewMRECHolder>(binder) {

    override fun createViewHolder(view: View, binder: ViewBinder): InneractiveNativeViewMRECHolder {
        return InneractiveNativeViewMRECHolder.fromViewBinder(view, binder)
    }

    override fun bind(viewHolder: InneractiveNativeViewMRECHolder, nativeAd: InneractiveNativeMRECAd.InneractiveStaticNativeAd) {
        super.bind(viewHolder, nativeAd)
        NativeRendererHelper.addTextView(viewHolder.callToActionView, null)
        // An ad without a controller keeps only the base binding and never reaches the readiness
        // check.
        val controller = nativeAd.controller ?: return
        when {
            // Binding happens only when the ad spot is ready; otherwise Assert.fail reports the
            // failure and the layout stays unbound.
            controller.adSpot.isReady -> controller.bindView(viewHolder.inneractiveAdLayout)
            else -> Assert.fail("Inneractive Native failed - adspot not ready")
        }
    }

    override fun supports(nativeAd: IBaseNativeAd): Boolean {
        return nativeAd is InneractiveNativeMRECAd.InneractiveStaticNativeAd
    }

    override fun onClear(view: View, nativeAd: IBaseNativeAd) {
        // Other ad types are ignored, so supports() and onClear agree on which ads this renderer
        // owns.
        if (nativeAd !is InneractiveNativeMRECAd.InneractiveStaticNativeAd) {
            return
        }
        // A view that has no cached holder was never bound here, so there is nothing to unbind.
        val viewHolder = getViewHolder(view) ?: return
        (nativeAd as InneractiveNativeMRECAd.InneractiveStaticNativeAd).controller?.unbindView(viewHolder.inneractiveAdLayout)
    }

    class Builder(basis: NativeRendererBuilder.BuilderBasis) : NativeRendererBuilder(basis) {
        @IdRes
        var inneractiveLayoutId = 0

        override fun build(): NativeAdRenderer<*> {
            return InneractiveNativeRenderer(prepareBinder().build());
        }

        override fun prepareBinder(): ViewBinder.Builder {
            // Zero is the unset default, so the layout id must be assigned before build() or this
            // assertion trips.
            Assert.assertFalse("Inneractive layout must be initialized", inneractiveLayoutId == 0)
            return super.prepareBinder()
                .apply { addExtra("EXTRA_INNERACTIVE_MREC_VIEW", inneractiveLayoutId) }
        }

    }
}
