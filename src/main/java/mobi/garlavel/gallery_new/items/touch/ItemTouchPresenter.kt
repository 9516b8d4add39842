package mobi.garlavel.gallery_new.items.touch

import android.os.Bundle
import android.view.View

/**
 * Handles taps, zoom and long presses on one gallery item's content.
 */
interface ItemTouchPresenter {

    fun attach(view: View, args: Bundle)

    fun detach()

    fun setContentChangeListener(listener: ContentChangeListener?)

    fun setZoomEnabled(enabled: Boolean)
}
