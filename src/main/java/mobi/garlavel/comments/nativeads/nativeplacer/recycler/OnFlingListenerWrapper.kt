package mobi.garlavel.comments.nativeads.nativeplacer.recycler

import androidx.recyclerview.widget.RecyclerView

/**
 * Stands in for a list's fling listener: tells every listener of [onFlingListeners] about the
 * fling, then lets the wrapped listener (if any) handle it as before.
 */
class OnFlingListenerWrapper(
    private val wrapped: RecyclerView.OnFlingListener?
) : RecyclerView.OnFlingListener() {

    val onFlingListeners: MutableList<FlingListener> = ArrayList()

    override fun onFling(velocityX: Int, velocityY: Int): Boolean {
        onFlingListeners.forEach { it.onFling(velocityX, velocityY) }
        return wrapped?.onFling(velocityX, velocityY) ?: false
    }
}
