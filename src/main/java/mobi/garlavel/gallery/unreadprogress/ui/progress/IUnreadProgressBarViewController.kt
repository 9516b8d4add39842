package mobi.garlavel.gallery.unreadprogress.ui.progress

import android.view.View
import mobi.garlavel.orm.model.Counters

/**
 * The bar showing how much of a feed's unread content was seen.
 */
interface IUnreadProgressBarViewController {

    fun attach(view: View)

    fun detach()

    /**
     * The height the bar takes over the feed; 0 while it is hidden.
     */
    fun getUnreadsViewHolderHeight(): Int

    fun onCountersUpdated(countersData: Counters)
}
