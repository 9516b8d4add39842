/*
 * Renders Smaato static native ads by placing the ad's own view inside a container from the
 * holder. bind attaches that view and remembers it on the holder, and onClear later detaches it
 * and drops the reference. The Builder puts the container id into the binder as an extra so the
 * holder can find it.
 */
package co.`milavia`.bricks.ads.miteza.nativead.renderers

import android.view.View
import androidx.annotation.IdRes
import co.`milavia`.bricks.Assert
import co.`milavia`.bricks.ads.miteza.nativead.holders.SmaatoNativeViewMRECHolder
import co.`milavia`.bricks.ads.miteza.nativead.renderers.builders.NativeRendererBuilder
import co.`milavia`.bricks.extras.utils.ViewUtils
import com.common.interfaces.IBaseNativeAd
import com.common.interfaces.NativeAdRenderer
import com.miteza.native_ad.ViewBinder
import com.miteza.nativeads.SmaatoNativeMRECAdBase.SmaatoStaticNativeAd

class SmaatoNativeRenderer(viewBinder: ViewBinder) :
    BaseNativeRenderer<SmaatoStaticNativeAd, SmaatoNativeViewMRECHolder>(viewBinder) {

    override fun supports(nativeAd: IBaseNativeAd) = nativeAd is SmaatoStaticNativeAd

    override fun createViewHolder(view: View, binder: ViewBinder) =
        SmaatoNativeViewMRECHolder.fromViewBinder(view, binder)

    override fun bind(viewHolder: SmaatoNativeViewMRECHolder, nativeAd: SmaatoStaticNativeAd) {
        super.bind(viewHolder, nativeAd)

        with(viewHolder) {
            // The ad view is stored on the holder before it is added, so onClear can find it and
            // remove it later. Android throws if a view that still has a parent is added again.
            smaatoAdLayout.run {
                nativeAd.adView.apply {
                    viewHolder.smaatoAdView = this
                }.let(::addView)
            }
            // These views are made visible here, after the base binding.
            titleView?.visibility = View.VISIBLE
            iconImageView?.visibility = View.VISIBLE
        }
    }

    /**
     * The holder is looked up from the view, the remembered ad view is detached and cleared, and
     * the trailing let {} turns the result into Unit.
     */
    override fun onClear(view: View, nativeAd: IBaseNativeAd) =
        getViewHolder(view).also {
            ViewUtils.removeFromParent(it.smaatoAdView)
            it.smaatoAdView = null
        }.let {}

    class Builder(basis: NativeRendererBuilder.BuilderBasis) : NativeRendererBuilder(basis) {
        @IdRes
        var smaatoLayoutId: Int = 0

        override fun build(): NativeAdRenderer<*> =
            SmaatoNativeRenderer(prepareBinder().build())

        override fun prepareBinder(): ViewBinder.Builder {
            // This check also runs when build calls prepareBinder, so a builder whose id was never
            // set fails here.
            Assert.assertFalse("Smaato layout must be initialized", smaatoLayoutId == 0)
            // Passes the container id for the Smaato banner view to the view holder
            return super.prepareBinder().apply {
                addExtra("EXTRA_SMAATO_MREC_VIEW", smaatoLayoutId)
            }
        }
    }
}
