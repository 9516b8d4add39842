/*
 * Holds the views a Prebid native ad needs: the base holder's views plus a main image view and a
 * layout container, both looked up by the ids in a ViewBinder.
 */
package co.`milavia`.bricks.ads.miteza.nativead.holders

import co.`milavia`.bricks.ads.miteza.nativead.renderers.BaseNativeViewHolder
import android.view.View
import android.widget.ImageView
import com.miteza.native_ad.ViewBinder

class PrebidNativeViewHolder private constructor() : BaseNativeViewHolder() {

    var layoutView: View? = null
    var mainImageView: ImageView? = null

    companion object {

        /**
         * The constructor is private, so this is the only way to get a holder, and it is always
         * filled before it is returned.
         */
        fun fromViewBinder(view: View, viewBinder: ViewBinder): PrebidNativeViewHolder {
            val holder = PrebidNativeViewHolder()
            holder.fillFromBinder(view, viewBinder)
            return holder
        }
    }

    override fun fillFromBinder(view: View, viewBinder: ViewBinder) {
        super.fillFromBinder(view, viewBinder)

        // findViewById gives null when the inflated layout lacks the id, so either field may stay
        // null.
        mainImageView = view.findViewById(viewBinder.mainImageId)

        layoutView = view.findViewById(viewBinder.nativeAdLayoutId)
    }
}
