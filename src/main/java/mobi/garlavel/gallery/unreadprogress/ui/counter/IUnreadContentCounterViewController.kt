package mobi.garlavel.gallery.unreadprogress.ui.counter

import android.view.View

/**
 * Shows the number of unread content items of a feed; it works on its own once injected.
 */
interface IUnreadContentCounterViewController {

    /**
     * The view showing the count, for the tutorial to point at; null while it is not shown.
     */
    fun getCounterView(): View?
}
