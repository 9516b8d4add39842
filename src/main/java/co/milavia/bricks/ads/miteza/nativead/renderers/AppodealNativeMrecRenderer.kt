package co.`milavia`.bricks.ads.miteza.nativead.renderers

import android.view.View
import androidx.annotation.IdRes
import co.`milavia`.bricks.SoftAssert
import co.`milavia`.bricks.ads.miteza.nativead.holders.AppodealNativeMrecViewHolder
import co.`milavia`.bricks.ads.miteza.nativead.renderers.builders.NativeRendererBuilder
import co.`milavia`.bricks.extras.utils.ViewUtils
import com.common.interfaces.IBaseNativeAd
import com.common.interfaces.NativeAdRenderer
import com.miteza.native_ad.MiteZaCommonMRECStaticAd
import com.miteza.native_ad.ViewBinder

/**
 * Renders an Appodeal MREC won in the in-house bidding: the ad's banner view is put into the
 * holder's ad layout.
 */
class AppodealNativeMrecRenderer(viewBinder: ViewBinder) :
    BaseNativeRenderer<MiteZaCommonMRECStaticAd, AppodealNativeMrecViewHolder>(viewBinder) {

    override fun createViewHolder(view: View, binder: ViewBinder): AppodealNativeMrecViewHolder =
        AppodealNativeMrecViewHolder.fromViewBinder(view, binder)

    override fun supports(nativeAd: IBaseNativeAd): Boolean = nativeAd is MiteZaCommonMRECStaticAd

    override fun bind(viewHolder: AppodealNativeMrecViewHolder, nativeAd: MiteZaCommonMRECStaticAd) {
        super.bind(viewHolder, nativeAd)
        val adView = nativeAd.miteZaView ?: return
        // A recycled holder may still show an earlier ad.
        ViewUtils.removeFromParent(viewHolder.adView)
        ViewUtils.removeFromParent(adView)
        viewHolder.adLayout.addView(adView)
        viewHolder.adView = adView
        viewHolder.titleView?.visibility = View.VISIBLE
        viewHolder.iconImageView?.visibility = View.VISIBLE
    }

    /**
     * The banner view is detached, so the ad can be shown in another view later.
     */
    override fun onClear(view: View, nativeAd: IBaseNativeAd) {
        val viewHolder = getViewHolder(view)
        ViewUtils.removeFromParent(viewHolder.adView)
        viewHolder.adView = null
    }

    class Builder(basis: NativeRendererBuilder.BuilderBasis) : NativeRendererBuilder(basis) {

        @IdRes
        private var layoutId = 0

        /**
         * The view the banner is put into; set it before build().
         */
        fun setLayoutId(@IdRes layoutId: Int) {
            this.layoutId = layoutId
        }

        override fun build(): NativeAdRenderer<*> = AppodealNativeMrecRenderer(prepareBinder().build())

        override fun prepareBinder(): ViewBinder.Builder {
            SoftAssert.assertFalse("Appodeal layout must be initialized", layoutId == 0)
            return super.prepareBinder()
                .addExtra(AppodealNativeMrecViewHolder.EXTRA_APPODEAL_MREC_VIEW, layoutId)
        }
    }
}
