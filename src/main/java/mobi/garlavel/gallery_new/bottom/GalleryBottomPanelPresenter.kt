package mobi.garlavel.gallery_new.bottom

import android.os.Bundle
import android.view.View

/**
 * The gallery's own bottom panel (smile, unsmile, comments, share) for the item on screen.
 */
interface GalleryBottomPanelPresenter {

    fun attach(view: View, args: Bundle)

    fun detach()
}
