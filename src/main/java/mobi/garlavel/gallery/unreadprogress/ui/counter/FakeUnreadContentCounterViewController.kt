package mobi.garlavel.gallery.unreadprogress.ui.counter

import android.view.View

/**
 * Used where a feed shows no unread counter: nothing is added to the toolbar.
 */
class FakeUnreadContentCounterViewController : IUnreadContentCounterViewController {

    override fun bind(toolbar: View) = Unit

    override fun unbind() = Unit

    override fun getCounterView(): View? = null
}
