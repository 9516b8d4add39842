/*
 * Holds the container for an Inneractive MREC ad: after the base holder fills its standard views,
 * it finds the layout whose id the ViewBinder stores under EXTRA_INNERACTIVE_MREC_VIEW.
 */
package co.`milavia`.bricks.ads.miteza.nativeads.holders

import android.view.View
import android.view.ViewGroup

import co.`milavia`.bricks.ads.miteza.nativead.renderers.BaseNativeViewHolder

import com.miteza.native_ad.ViewBinder

class InneractiveNativeViewMRECHolder : BaseNativeViewHolder() {

    companion object {
        const val EXTRA_INNERACTIVE_MREC_VIEW = "EXTRA_INNERACTIVE_MREC_VIEW"

        fun fromViewBinder(view: View, viewBinder: ViewBinder): InneractiveNativeViewMRECHolder {
            val viewHolder = InneractiveNativeViewMRECHolder()
            viewHolder.fillFromBinder(view, viewBinder)
            return viewHolder
        }
    }

    lateinit var inneractiveAdLayout: ViewGroup

    override fun fillFromBinder(view: View, viewBinder: ViewBinder) {
        super.fillFromBinder(view, viewBinder)
        // Throws if the binder has no extra under that key, and the id must name a ViewGroup in
        // the inflated view.
        inneractiveAdLayout = view.findViewById(viewBinder.extras[EXTRA_INNERACTIVE_MREC_VIEW]!!)
    }

}
