package mobi.garlavel.comments.utils

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import co.`milavia`.bricks.paginator.retro.recycler.RetroRecyclerPaginate
import io.reactivex.ObservableEmitter
import mobi.garlavel.comments.adapters.NewCommentsAdapter
import mobi.garlavel.comments.holders.BaseCommentHolder
import mobi.garlavel.rest.content.Comment

/**
 * Emits each comment once, the first time its row is on screen: when the row is attached while
 * the list is still, when the list stops scrolling, and once the list is first measured. Ads and
 * the paginator's loading rows are left out.
 */
class CommentViewedListener(
    private val recyclerView: RecyclerView,
    private val paginator: RetroRecyclerPaginate,
    private val adapter: NewCommentsAdapter,
    private val emitter: ObservableEmitter<Comment>
) : RecyclerView.OnScrollListener(), RecyclerView.OnChildAttachStateChangeListener {

    private val viewedIds = HashSet<String>()

    override fun onChildViewAttachedToWindow(view: View) {
        if (recyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE && recyclerView.measuredHeight > 0) {
            emitFor(view)
        }
    }

    override fun onChildViewDetachedFromWindow(view: View) = Unit

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            emitVisible()
        }
    }

    /**
     * The list got its size: what it shows now is viewed.
     */
    fun onMeasured() {
        emitVisible()
    }

    private fun emitVisible() {
        for (i in 0 until recyclerView.childCount) {
            emitFor(recyclerView.getChildAt(i))
        }
    }

    private fun emitFor(view: View) {
        if (emitter.isDisposed) return
        // Only comment rows count: ads and the paginator's loading rows have other holders.
        val holder = recyclerView.getChildViewHolder(view) as? BaseCommentHolder<*, *> ?: return
        val comment = runCatching { holder.getContent() }.getOrNull() ?: return
        val id = comment.id ?: return
        if (viewedIds.add(id)) {
            emitter.onNext(comment)
        }
    }
}
