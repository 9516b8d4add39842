package co.`milavia`.bricks.ads.miteza.nativead.renderers

import android.view.View
import androidx.annotation.IdRes
import co.`milavia`.bricks.ads.miteza.nativead.holders.MiteZaCommonMRECNativeHolder
import co.`milavia`.bricks.ads.miteza.nativead.renderers.builders.NativeRendererBuilder
import co.`milavia`.bricks.extras.utils.ViewUtils
import com.common.interfaces.IBaseNativeAd
import com.miteza.native_ad.MiteZaCommonMRECStaticAd
import com.miteza.native_ad.ViewBinder

/**
 * Renders an MREC won in the in-house bidding (Amazon, Prebid): the ad's banner view is put into
 * the holder's content view.
 */
abstract class MRECBiddingRenderer(viewBinder: ViewBinder) :
    BaseNativeRenderer<MiteZaCommonMRECStaticAd, MiteZaCommonMRECNativeHolder>(viewBinder) {

    override fun createViewHolder(view: View, binder: ViewBinder): MiteZaCommonMRECNativeHolder =
        MiteZaCommonMRECNativeHolder.fromViewBinder(view, binder)

    override fun supports(nativeAd: IBaseNativeAd): Boolean = nativeAd is MiteZaCommonMRECStaticAd

    override fun bind(viewHolder: MiteZaCommonMRECNativeHolder, nativeAd: MiteZaCommonMRECStaticAd) {
        super.bind(viewHolder, nativeAd)
        val adView = nativeAd.miteZaView ?: return
        // A recycled holder may still show an earlier ad.
        ViewUtils.removeFromParent(viewHolder.miteZaCommonMrecView)
        ViewUtils.removeFromParent(adView)
        viewHolder.contentAdView.addView(adView)
        viewHolder.miteZaCommonMrecView = adView
        viewHolder.titleView?.visibility = View.VISIBLE
        viewHolder.iconImageView?.visibility = View.VISIBLE
    }

    /**
     * The banner view is detached, so the ad can be shown in another view later.
     */
    override fun onClear(view: View, nativeAd: IBaseNativeAd) {
        val viewHolder = getViewHolder(view)
        ViewUtils.removeFromParent(viewHolder.miteZaCommonMrecView)
        viewHolder.miteZaCommonMrecView = null
    }

    abstract class Builder(basis: NativeRendererBuilder.BuilderBasis) : NativeRendererBuilder(basis) {

        @IdRes
        private var contentViewId = 0

        /**
         * The view the banner is put into; set it before build().
         */
        fun setContentViewId(@IdRes contentViewId: Int) {
            this.contentViewId = contentViewId
        }

        override fun prepareBinder(): ViewBinder.Builder = super.prepareBinder()
            .addExtra(MiteZaCommonMRECNativeHolder.EXTRA_FUN_PUB_COMMON_MREC_CONTENT_VIEW, contentViewId)
    }
}
