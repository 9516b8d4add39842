/*
 * Relays the pager's scroll callbacks to two listener lists, the priority list first and then the
 * ordinary one, each in registration order. Before forwarding, it records the latest scroll state
 * for isScrollInactive and derives scrollDirection from central page changes, so listeners read
 * the new values during dispatch. Both lists iterate over a snapshot, so a listener can unregister
 * mid-dispatch without breaking the loop. destroy empties both lists.
 */
package mobi.garlavel.gallery_new.scroll

import java.util.concurrent.CopyOnWriteArrayList
import javax.inject.Inject
import mobi.garlavel.di.scope.GalleryScope
import mobi.garlavel.gallery.PagerScrollListener
import mobi.garlavel.gallery.ScrollDirection
import mobi.garlavel.gallery.scroll.ScrollState

/**
 * Fans the pager's scroll events out to the gallery's listeners. Listeners registered with
 * priority hear each event before the others. Listeners may unregister while an event is
 * dispatched.
 */
@GalleryScope
class NewPagerScrollNotifier @Inject constructor() : PagerScrollListener {

    /**
     * Iteration walks a snapshot of the array, so a listener removed during dispatch still gets
     * the event being sent if it comes later in the list.
     */
    private val priorityListeners = CopyOnWriteArrayList<PagerScrollListener>()
    private val listeners = CopyOnWriteArrayList<PagerScrollListener>()

    /**
     * INACTIVE until the first onScrollStateChanged arrives.
     */
    private var scrollState = ScrollState.INACTIVE

    var scrollDirection = ScrollDirection.FORWARD
        private set

    fun registerListener(listener: PagerScrollListener) {
        // addIfAbsent keeps a listener that registers twice from hearing each event twice in this
        // list.
        listeners.addIfAbsent(listener)
    }

    fun registerListenerWithPriority(listener: PagerScrollListener) {
        priorityListeners.addIfAbsent(listener)
    }

    /**
     * Removes from both lists, so the caller need not remember which way the listener was
     * registered.
     */
    fun unregisterListener(listener: PagerScrollListener?) {
        priorityListeners.remove(listener)
        listeners.remove(listener)
    }

    fun isScrollInactive(): Boolean = scrollState == ScrollState.INACTIVE

    override fun onScrollStateChanged(state: ScrollState, fromPosition: Int, toPosition: Int) {
        // Stored before dispatch so a listener calling isScrollInactive sees the new state.
        scrollState = state
        forEachListener { it.onScrollStateChanged(state, fromPosition, toPosition) }
    }

    override fun onScrolled(startPosition: Int, currentPosition: Int, dx: Int, dy: Int) {
        forEachListener { it.onScrolled(startPosition, currentPosition, dx, dy) }
    }

    override fun onCentralPageChanged(previousPosition: Int, position: Int) {
        // Equal positions count as forward: 3 to 5 and 4 to 4 give FORWARD, 5 to 3 gives BACKWARD.
        scrollDirection = if (position >= previousPosition) ScrollDirection.FORWARD else ScrollDirection.BACKWARD
        forEachListener { it.onCentralPageChanged(previousPosition, position) }
    }

    fun destroy() {
        priorityListeners.clear()
        listeners.clear()
    }

    private inline fun forEachListener(action: (PagerScrollListener) -> Unit) {
        for (listener in priorityListeners) {
            action(listener)
        }
        for (listener in listeners) {
            action(listener)
        }
    }
}
