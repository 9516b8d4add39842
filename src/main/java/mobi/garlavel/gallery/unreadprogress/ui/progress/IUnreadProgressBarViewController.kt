package mobi.garlavel.gallery.unreadprogress.ui.progress

import android.view.View

/**
 * The bar showing how much of a feed's unread content was seen.
 */
interface IUnreadProgressBarViewController {

    fun attach(view: View)

    fun detach()
}
