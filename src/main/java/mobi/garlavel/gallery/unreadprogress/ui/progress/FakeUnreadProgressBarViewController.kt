package mobi.garlavel.gallery.unreadprogress.ui.progress

import android.view.View
import mobi.garlavel.orm.model.Counters

/**
 * Used where a feed shows no unread progress bar: it takes no room and ignores the counters.
 */
class FakeUnreadProgressBarViewController : IUnreadProgressBarViewController {

    override fun attach(view: View) = Unit

    override fun detach() = Unit

    override fun getUnreadsViewHolderHeight(): Int = 0

    override fun onCountersUpdated(countersData: Counters) = Unit
}
