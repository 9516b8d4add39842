package mobi.garlavel.gallery.tutorials.intro

import android.content.Context
import mobi.garlavel.gallery.OverlayVisibilityCallback

/**
 * The swipe intro shown over the gallery on a first start.
 */
interface IntroViewController {

    fun show(context: Context)

    fun hide()

    fun isShown(): Boolean

    fun setShown(isShown: Boolean)

    fun addIntroCallback(overlayVisibilityCallback: OverlayVisibilityCallback)

    fun removeIntroCallback(overlayVisibilityCallback: OverlayVisibilityCallback)
}
