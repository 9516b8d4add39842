/*
 * Keeps the content container of a shared MREC native layout, resolved by the id stored under a
 * ViewBinder extra. The factory fills the holder immediately, so contentAdView is ready once
 * returned, while miteZaCommonMrecView starts null for later assignment.
 */
package co.`milavia`.bricks.ads.miteza.nativead.holders

import co.`milavia`.bricks.ads.miteza.nativead.renderers.BaseNativeViewHolder
import android.view.View
import android.view.ViewGroup

import com.miteza.native_ad.ViewBinder

import kotlin.jvm.JvmStatic

class MiteZaCommonMRECNativeHolder : BaseNativeViewHolder() {

    lateinit var contentAdView: ViewGroup;

    var miteZaCommonMrecView: View? = null;

    override fun fillFromBinder(
        view: View,
        viewBinder: ViewBinder
    ) {
        super.fillFromBinder(view, viewBinder)
        contentAdView = viewBinder.extras[EXTRA_FUN_PUB_COMMON_MREC_CONTENT_VIEW]!!.let{
            view.findViewById(it)
        }
    }

    companion object {

        const val EXTRA_FUN_PUB_COMMON_MREC_CONTENT_VIEW = "EXTRA_FUN_PUB_COMMON_MREC_CONTENT_VIEW"

        @JvmStatic
        fun fromViewBinder(
            view: View,
            viewBinder: ViewBinder
        ): MiteZaCommonMRECNativeHolder {
            val holder = MiteZaCommonMRECNativeHolder()
            holder.fillFromBinder(view, viewBinder)
            return holder
        }
    }
}
