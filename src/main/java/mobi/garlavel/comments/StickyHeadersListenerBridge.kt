package mobi.garlavel.comments

import android.view.View
import co.`milavia`.bricks.paginator.retro.recycler.RetroRecyclerPaginate
import com.brandongogetap.stickyheaders.exposure.StickyHeaderListener

/**
 * Turns the sticky layout manager's header events into the comments screen's: a header attached,
 * a header detached, and no header left on screen.
 */
abstract class StickyHeadersListenerBridge : StickyHeaderListener {

    private var paginate: RetroRecyclerPaginate? = null
    private var attachedHeaders = 0

    fun setPaginate(paginate: RetroRecyclerPaginate?) {
        this.paginate = paginate
    }

    override fun headerAttached(headerView: View, adapterPosition: Int) {
        attachedHeaders++
        onHeaderAttached(headerView, adapterPosition)
    }

    override fun headerDetached(headerView: View, adapterPosition: Int) {
        attachedHeaders = (attachedHeaders - 1).coerceAtLeast(0)
        onHeaderDetached(headerView, adapterPosition)
        if (attachedHeaders == 0) {
            onAllHeadersInvisible()
        }
    }

    protected abstract fun onAllHeadersInvisible()

    protected abstract fun onHeaderAttached(header: View, headerPosition: Int)

    protected abstract fun onHeaderDetached(header: View, headerPosition: Int)
}
