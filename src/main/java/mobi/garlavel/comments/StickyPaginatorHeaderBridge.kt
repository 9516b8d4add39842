package mobi.garlavel.comments

import co.`milavia`.bricks.paginator.retro.recycler.RetroRecyclerPaginate
import com.brandongogetap.stickyheaders.exposure.StickyHeader
import com.brandongogetap.stickyheaders.exposure.StickyHeaderHandler
import mobi.garlavel.comments.adapters.NewCommentsAdapter
import mobi.garlavel.rest.content.Comment

/**
 * Gives the sticky layout manager the comments list with the opened comment marked as the header.
 * The list is the adapter's as it last told; the paginator is kept for the loading rows.
 */
class StickyPaginatorHeaderBridge : StickyHeaderHandler, NewCommentsAdapter.StickyHeadersUpdateListener {

    private var paginate: RetroRecyclerPaginate? = null
    private var data: List<Any> = emptyList()

    fun setPaginate(paginate: RetroRecyclerPaginate?) {
        this.paginate = paginate
    }

    override fun onStickyHeadersUpdated(items: List<Comment>, headerPositions: List<Int>) {
        data = items.mapIndexed { index, comment -> if (index in headerPositions) HeaderItem(comment) else comment }
    }

    override fun getAdapterData(): List<*> = data

    fun clear() {
        data = emptyList()
    }

    /**
     * The opened comment, as the header of its replies.
     */
    private class HeaderItem(val comment: Comment) : StickyHeader
}
