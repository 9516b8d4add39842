/*
 * Holds the container into which an Appodeal MREC ad view is placed. The container's resource id
 * arrives as an extra on the ViewBinder. The companion factory builds the holder and fills it at
 * once, so adLayout is set before the holder is handed out; adView starts null.
 */
package co.`milavia`.bricks.ads.miteza.nativead.holders

import co.`milavia`.bricks.ads.miteza.nativead.renderers.BaseNativeViewHolder
import android.view.View
import android.view.ViewGroup

import com.miteza.native_ad.ViewBinder

class AppodealNativeMrecViewHolder : BaseNativeViewHolder() {

    lateinit var adLayout: ViewGroup

    var adView: View? = null;

    override fun fillFromBinder(
        view: View,
        viewBinder: ViewBinder
    ) {
        super.fillFromBinder(view, viewBinder)
        // The !! throws if the binder was built without this extra, and findViewById's result is
        // inferred as ViewGroup.
        adLayout = viewBinder.extras[EXTRA_APPODEAL_MREC_VIEW]!!.let{
            view.findViewById(it)
        }
    }

    companion object {

        const val EXTRA_APPODEAL_MREC_VIEW = "EXTRA_APPODEAL_MREC_VIEW"

        fun fromViewBinder(
            view: View,
            viewBinder: ViewBinder
        ): AppodealNativeMrecViewHolder {
            val appodealNativeMinMaxHolder = AppodealNativeMrecViewHolder()
            appodealNativeMinMaxHolder.fillFromBinder(view, viewBinder)
            return appodealNativeMinMaxHolder
        }

    }
}
