/*
 * Holds the container for an Appodeal rich-media ad, looked up through an extra id on the
 * ViewBinder. fromViewBinder creates the holder and fills it in one step, so adLayout is
 * initialized before any renderer reads it.
 */
package co.`milavia`.bricks.ads.miteza.nativead.holders

import co.`milavia`.bricks.ads.miteza.nativead.renderers.BaseNativeViewHolder
import android.view.View
import android.view.ViewGroup

import com.miteza.native_ad.ViewBinder

class AppodealNativeRichMediaViewHolder : BaseNativeViewHolder() {

    lateinit var adLayout: ViewGroup

    /**
     * AppodealCommentsRichMediaRenderer sets this in bind and resets it to null in onClear, so it
     * names the view currently attached to adLayout.
     */
    var adView: View? = null;

    override fun fillFromBinder(
        view: View,
        viewBinder: ViewBinder
    ) {
        super.fillFromBinder(view, viewBinder)
        adLayout = viewBinder.extras[EXTRA_APPODEAL_RICH_MEDIA_VIEW]!!.let{
            view.findViewById(it)
        }
    }

    companion object {

        const val EXTRA_APPODEAL_RICH_MEDIA_VIEW = "EXTRA_APPODEAL_RICH_MEDIA_VIEW"

        fun fromViewBinder(
            view: View,
            viewBinder: ViewBinder
        ): AppodealNativeRichMediaViewHolder {
            val appodealNativeViewBigVideoHolder = AppodealNativeRichMediaViewHolder()
            appodealNativeViewBigVideoHolder.fillFromBinder(view, viewBinder)
            return appodealNativeViewBigVideoHolder
        }
    }
}
