package mobi.garlavel.gallery.tutorials.intro

import android.content.Context
import mobi.garlavel.gallery.OverlayVisibilityCallback

/**
 * Used where no intro is shown: it never shows and never calls its callbacks.
 */
class FakeIntroViewController : IntroViewController {

    override fun show(context: Context) {}

    override fun hide() {}

    override fun isShown(): Boolean = false

    override fun setShown(isShown: Boolean) {}

    override fun addIntroCallback(overlayVisibilityCallback: OverlayVisibilityCallback) {}

    override fun removeIntroCallback(overlayVisibilityCallback: OverlayVisibilityCallback) {}
}
