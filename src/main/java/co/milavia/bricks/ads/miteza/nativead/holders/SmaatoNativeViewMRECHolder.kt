/*
 * Keeps the Smaato MREC container that the ad view is placed into, found by the id stored under
 * EXTRA_SMAATO_MREC_VIEW in the binder's extras. fromViewBinder creates the holder and fills it,
 * so smaatoAdLayout is ready once returned.
 */
package co.`milavia`.bricks.ads.miteza.nativead.holders

import co.`milavia`.bricks.ads.miteza.nativead.renderers.BaseNativeViewHolder
import android.view.View
import android.view.ViewGroup

import com.miteza.native_ad.ViewBinder

class SmaatoNativeViewMRECHolder : BaseNativeViewHolder() {

    lateinit var smaatoAdLayout: ViewGroup;

    var smaatoAdView: View? = null;

    override fun fillFromBinder(
        view: View,
        viewBinder: ViewBinder
    ) {
        super.fillFromBinder(view, viewBinder)
        // A binder built without this extra fails here on the !! operator.
        smaatoAdLayout = viewBinder.extras[EXTRA_SMAATO_MREC_VIEW]!!.let{
            view.findViewById(it)
        }
    }

    companion object {

        const val EXTRA_SMAATO_MREC_VIEW : String = "EXTRA_SMAATO_MREC_VIEW"

        fun fromViewBinder(
            view: View,
            viewBinder: ViewBinder
        ): SmaatoNativeViewMRECHolder {
            val holder = SmaatoNativeViewMRECHolder()
            holder.fillFromBinder(view, viewBinder)
            return holder
        }

    }
}
