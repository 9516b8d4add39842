/*
 * The base holder fills the common views first, then four Facebook views are looked up in the
 * inflated view. Each view is found by the id stored under its EXTRA_ key in the binder's extras.
 */
package co.`milavia`.bricks.ads.miteza.nativead.holders

import android.view.View
import android.view.ViewGroup
import co.`milavia`.bricks.ads.miteza.nativead.renderers.BaseNativeViewHolder
import com.facebook.ads.MediaView
import com.facebook.ads.NativeAdLayout
import com.miteza.native_ad.ViewBinder

/**
 * The views of a Facebook native ad: the NativeAdLayout root, the media and icon MediaViews and
 * the container of the AdChoices view, found by the ids the binder's extras carry.
 */
class FacebookNativeViewHolder : BaseNativeViewHolder() {

    /**
     * Each of these four stays null when its key is absent, its id is 0 or no such view exists.
     */
    var nativeAdLayout: NativeAdLayout? = null
    var mediaView: MediaView? = null
    var iconMediaView: MediaView? = null
    var adOptionsContainer: ViewGroup? = null

    override fun fillFromBinder(view: View, viewBinder: ViewBinder) {
        super.fillFromBinder(view, viewBinder)
        nativeAdLayout = view.findExtra(viewBinder, EXTRA_FACEBOOK_AD_LAYOUT)
        mediaView = view.findExtra(viewBinder, EXTRA_FACEBOOK_MEDIA_VIEW)
        iconMediaView = view.findExtra(viewBinder, EXTRA_FACEBOOK_ICON_VIEW)
        adOptionsContainer = view.findExtra(viewBinder, EXTRA_FACEBOOK_AD_OPTIONS_VIEW)
    }

    /**
     * An id of 0 is treated like a missing key. The found view must be of the target field's type,
     * or the assignment throws ClassCastException.
     */
    private fun <V : View> View.findExtra(viewBinder: ViewBinder, key: String): V? =
        viewBinder.extras[key]?.takeIf { it != 0 }?.let { findViewById(it) }

    companion object {

        const val EXTRA_FACEBOOK_AD_LAYOUT = "EXTRA_FACEBOOK_AD_LAYOUT"
        const val EXTRA_FACEBOOK_MEDIA_VIEW = "EXTRA_FACEBOOK_MEDIA_VIEW"
        const val EXTRA_FACEBOOK_ICON_VIEW = "EXTRA_FACEBOOK_ICON_VIEW"
        const val EXTRA_FACEBOOK_AD_OPTIONS_VIEW = "EXTRA_FACEBOOK_AD_OPTIONS_VIEW"

        /**
         * Builds a holder and fills it in one step; JvmStatic lets Java callers use it as a static
         * method.
         */
        @JvmStatic
        fun fromViewBinder(view: View, viewBinder: ViewBinder): FacebookNativeViewHolder =
            FacebookNativeViewHolder().apply { fillFromBinder(view, viewBinder) }
    }
}
