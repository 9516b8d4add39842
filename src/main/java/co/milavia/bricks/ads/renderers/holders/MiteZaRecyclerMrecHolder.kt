package co.`milavia`.bricks.ads.renderers.holders

import android.view.View
import android.view.ViewGroup

import co.`milavia`.bricks.ads.miteza.nativead.renderers.BaseNativeViewHolder

import com.miteza.native_ad.ViewBinder
import com.miteza.view.MiteZaView

class MiteZaRecyclerMrecHolder : BaseNativeViewHolder() {
    lateinit var contentAdView: ViewGroup
    var miteZaCommonMRECView: View? = null

    override fun fillFromBinder(view: View, viewBinder: ViewBinder) {
        super.fillFromBinder(view, viewBinder)

        val extras = viewBinder.extras
        // The binder must map EXTRA_MITEZA_COMMON_MREC_CONTENT_VIEW to an id, or !! throws; the
        // view with that id must be a ViewGroup, or the cast throws.
        val id = extras[EXTRA_MITEZA_COMMON_MREC_CONTENT_VIEW]!!
        contentAdView = view.findViewById<View>(id) as ViewGroup

        // Resumes the MiteZaView each time the content view is attached again, such as when a
        // recycled row scrolls back into view. Detaching does nothing.
        contentAdView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                val mrecView = miteZaCommonMRECView
                // Only a MiteZaView is resumed; null or any other view type is skipped.
                val miteZaView = if (mrecView is MiteZaView) mrecView else null
                miteZaView?.resume()
            }

            override fun onViewDetachedFromWindow(v: View) {}
        })
    }

    companion object {
        const val EXTRA_MITEZA_COMMON_MREC_CONTENT_VIEW = "EXTRA_MITEZA_COMMON_MREC_CONTENT_VIEW"

        fun fromViewBinder(view: View, viewBinder: ViewBinder): MiteZaRecyclerMrecHolder {
            val holder = MiteZaRecyclerMrecHolder()
            holder.fillFromBinder(view, viewBinder)
            return holder
        }
    }
}
