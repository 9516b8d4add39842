/*
 * Turns events from a RecyclerView into an RxJava Observable of Comment. On each subscription, a
 * CommentViewedListener is built around the emitter and registered for both child attach/detach
 * and scroll events. Disposing the subscription unregisters it from both. afterMeasured runs a
 * block once the list has a nonzero measured size.
 */
package mobi.garlavel.comments.utils

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import co.`milavia`.bricks.paginator.retro.recycler.RetroRecyclerPaginate
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import mobi.garlavel.comments.adapters.NewCommentsAdapter
import mobi.garlavel.rest.content.Comment

private fun attachListener(
    recyclerView: RecyclerView,
    paginator: RetroRecyclerPaginate,
    adapter: NewCommentsAdapter,
    emitter: ObservableEmitter<Comment>) {

    // One listener object serves both registrations, so CommentViewedListener must implement both
    // the child-attach-state and the scroll listener interfaces.
    val listener = CommentViewedListener(recyclerView, paginator, adapter, emitter)
    recyclerView.addOnChildAttachStateChangeListener(listener)
    recyclerView.addOnScrollListener(listener)
    // Runs when the subscriber disposes or the emitter terminates, so the RecyclerView stops
    // holding the listener and the emitter.
    emitter.setCancellable {
        detachListener(recyclerView, listener)
    }
}

private fun detachListener(
    recyclerView: RecyclerView,
    listener: CommentViewedListener) {

    recyclerView.removeOnScrollListener(listener)
    recyclerView.removeOnChildAttachStateChangeListener(listener)
}

/**
 * Runs f with the RecyclerView as receiver after the first layout pass that gives it a positive
 * width and height.
 */
fun <T : RecyclerView> T.afterMeasured(f: T.() -> Unit) {
    this.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
        override fun onLayoutChange(
            v: View?,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
        ) {
            if (measuredWidth > 0 && measuredHeight > 0) {
                // The listener is removed before f runs, so f runs at most once even if it
                // triggers another layout.
                this@afterMeasured.removeOnLayoutChangeListener(this)
                f()
            }
        }
    })
}

/**
 * Observable.create runs the block for every subscriber, so two subscriptions register two
 * separate listeners on the same RecyclerView.
 */
public fun observeCommentViewed(
    recyclerView: RecyclerView,
    adapter: NewCommentsAdapter,
    paginator: RetroRecyclerPaginate
): Observable<Comment> = Observable
    .create { emitter -> attachListener(recyclerView, paginator, adapter, emitter) }
