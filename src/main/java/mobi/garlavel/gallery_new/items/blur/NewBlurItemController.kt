package mobi.garlavel.gallery_new.items.blur

import android.view.View

/**
 * Covers a content page whose content must not be seen plainly (content of a blocked user).
 */
interface NewBlurItemController {

    fun attach(view: View)

    fun detach()
}
