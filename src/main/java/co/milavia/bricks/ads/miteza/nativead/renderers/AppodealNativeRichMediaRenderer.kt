package co.`milavia`.bricks.ads.miteza.nativead.renderers

import android.view.View
import co.`milavia`.bricks.ads.miteza.nativead.AppodealNativeRichMediaInHouseBidding
import co.`milavia`.bricks.ads.miteza.nativead.holders.AppodealNativeRichMediaViewHolder
import co.`milavia`.bricks.extras.utils.ViewUtils
import com.common.interfaces.IBaseNativeAd
import com.miteza.native_ad.ViewBinder

/**
 * Renders an Appodeal rich-media (video) ad won in the in-house bidding: the ad's view is put
 * into the holder's ad layout and plays muted.
 */
class AppodealNativeRichMediaRenderer(binder: ViewBinder) :
    BaseNativeRenderer<AppodealNativeRichMediaInHouseBidding.AppodealRichMediaStaticNativeAd, AppodealNativeRichMediaViewHolder>(binder) {

    override fun createViewHolder(view: View, binder: ViewBinder): AppodealNativeRichMediaViewHolder =
        AppodealNativeRichMediaViewHolder.fromViewBinder(view, binder)

    override fun supports(nativeAd: IBaseNativeAd): Boolean =
        nativeAd is AppodealNativeRichMediaInHouseBidding.AppodealRichMediaStaticNativeAd

    override fun bind(
        viewHolder: AppodealNativeRichMediaViewHolder,
        nativeAd: AppodealNativeRichMediaInHouseBidding.AppodealRichMediaStaticNativeAd
    ) {
        super.bind(viewHolder, nativeAd)
        val adView = nativeAd.richMediaView ?: return
        ViewUtils.removeFromParent(viewHolder.adView)
        ViewUtils.removeFromParent(adView)
        viewHolder.adLayout.addView(adView)
        viewHolder.adView = adView

        adView.mute()
        adView.resume()
    }

    /**
     * The ad view is detached, so the ad can be shown in another view later.
     */
    override fun onClear(view: View, nativeAd: IBaseNativeAd) {
        val viewHolder = getViewHolder(view)
        ViewUtils.removeFromParent(viewHolder.adView)
        viewHolder.adView = null
    }
}
