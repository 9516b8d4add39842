package mobi.garlavel.gallery.unreadprogress.ui.counter

import android.view.View
import mobi.garlavel.main.toolbar.ToolbarExtensionController

/**
 * Shows the number of unread content items of a feed in the toolbar it is bound to as an extension.
 */
interface IUnreadContentCounterViewController : ToolbarExtensionController {

    /**
     * The view showing the count, for the tutorial to point at; null while it is not shown.
     */
    fun getCounterView(): View?
}
