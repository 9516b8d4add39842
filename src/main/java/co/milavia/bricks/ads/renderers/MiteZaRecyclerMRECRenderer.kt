/*
 * Renders MiteZaCommonMRECStaticAd inside a recycler item. The builder adds the content container
 * id to the view binder as an extra, and the holder is created from that binder. bind puts the
 * ad's own view into the container and remembers it on the holder. onClear detaches that view and
 * drops the reference, so the holder can be rebound to another ad.
 */
package co.`milavia`.bricks.ads.renderers

import android.view.View
import androidx.annotation.IdRes
import co.`milavia`.bricks.ads.miteza.nativead.renderers.BaseNativeRenderer
import co.`milavia`.bricks.ads.miteza.nativead.renderers.builders.NativeRendererBuilder
import co.`milavia`.bricks.ads.renderers.holders.MiteZaRecyclerMrecHolder
import co.`milavia`.bricks.extras.utils.ViewUtils
import com.common.interfaces.IBaseNativeAd
import com.miteza.native_ad.MiteZaCommonMRECStaticAd
import com.miteza.native_ad.ViewBinder

class MiteZaRecyclerMRECRenderer(viewBinder: ViewBinder):
    BaseNativeRenderer<MiteZaCommonMRECStaticAd, MiteZaRecyclerMrecHolder>(viewBinder) {

    override fun createViewHolder(view: View, binder: ViewBinder): MiteZaRecyclerMrecHolder =
        MiteZaRecyclerMrecHolder.fromViewBinder(view, binder)

    override fun supports(nativeAd: IBaseNativeAd) = nativeAd is MiteZaCommonMRECStaticAd

    override fun bind(viewHolder: MiteZaRecyclerMrecHolder, nativeAd: MiteZaCommonMRECStaticAd) {
        super.bind(viewHolder, nativeAd)
        // The view is saved on the holder as it is added because onClear needs it later. A view
        // still attached to an earlier parent cannot be added again.
        viewHolder.contentAdView.addView(nativeAd.miteZaView.also { viewHolder.miteZaCommonMRECView = it})
        viewHolder.titleView?.visibility = View.VISIBLE
        viewHolder.iconImageView?.visibility = View.VISIBLE
    }

    override fun onClear(view: View, nativeAd: IBaseNativeAd) {
        getViewHolder(view).let {
            ViewUtils.removeFromParent(it.miteZaCommonMRECView)
            it.miteZaCommonMRECView = null
        }
    }

    class RecyclerMRECRendererBuilder(basis: NativeRendererBuilder.BuilderBasis): NativeRendererBuilder(basis) {
        /**
         * Defaults to 0. That value goes into the binder extra unless a caller sets a real id.
         */
        @IdRes var contentViewId = 0

        override fun build(): MiteZaRecyclerMRECRenderer {
            val builder = super.prepareBinder()
            builder.addExtra("EXTRA_MITEZA_COMMON_MREC_CONTENT_VIEW", contentViewId)
            val viewBinder = builder.build()
            return MiteZaRecyclerMRECRenderer(viewBinder)
        }
    }
}
