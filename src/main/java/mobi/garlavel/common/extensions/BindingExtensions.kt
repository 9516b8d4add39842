package mobi.garlavel.common.extensions

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import mobi.garlavel.common.holder.DisposableViewHolder

/**
 * Find view by id lazily and reset the reference to it when the fragment's view
 * or the fragment itself is destroyed.
 */
fun <T : View> Fragment.bindView(@IdRes id: Int): Lazy<T> {
    val lazyView = unbindableLazy<T> {
        try {
            val view = requireView()
            view.findViewById<T>(id)
        } catch (npe: NullPointerException) {
            error("You mustn't use view before calling onViewCreated()")
        }
    }
    // Attached to the fragment's own lifecycle, which outlives each view lifecycle.
    lifecycle.addObserver(object : DefaultLifecycleObserver {
        // Each new view lifecycle owner gets its own destroy hook that clears the cached view.
        val viewLifecycleOwnerObserver = Observer<LifecycleOwner?> {
            observeOwnerLifecycle(lazyView, it)
        }

        override fun onCreate(owner: LifecycleOwner) {
            // Observed from create to destroy, so every view recreation is seen.
            viewLifecycleOwnerLiveData.observeForever(viewLifecycleOwnerObserver)
        }

        override fun onDestroy(owner: LifecycleOwner) {
            viewLifecycleOwnerLiveData.removeObserver(viewLifecycleOwnerObserver)
            lifecycle.removeObserver(this)
            lazyView.reset()
        }
    })
    return lazyView
}

private fun <T> unbindableLazy(initializer: () -> T): UnsafeLazy<T> = UnsafeLazy(initializer)

/**
 * If view lifecycle is present, remove lazy's reference to fragment's view
 */
private fun <T> observeOwnerLifecycle(unbindableLazy: UnsafeLazy<T>, element: LifecycleOwner?) {
    // A null owner means there is no view; nothing to observe.
    var ownerRef: LifecycleOwner? = element ?: return
    ownerRef?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            ownerRef?.lifecycle?.removeObserver(this)
            // Posting lets code still running in this destroy dispatch read the cached view.
            ownerRef = null
            // Clear the lazy later on the main thread
            Handler(Looper.getMainLooper()).post { unbindableLazy.clearValue() }
        }
    })
}

fun <T : View> RecyclerView.ViewHolder.bindView(@IdRes id: Int): Lazy<T> {
    // Cached for the holder's lifetime; never cleared.
    return toLazy { itemView.findViewById<T>(id) }
}

/**
 * Looks the view up under parent, a view of the holder, rather than under the whole item.
 */
fun <T : View> RecyclerView.ViewHolder.bindView(parent: View, @IdRes id: Int): Lazy<T> {
    return toLazy { parent.findViewById<T>(id) }
}

fun <T : View> DisposableViewHolder.bindView(@IdRes id: Int): Lazy<T> {
    return toLazy { view.findViewById<T>(id) }
}

fun <T : View> View.bindView(@IdRes id: Int): Lazy<T> {
    return toLazy { findViewById<T>(id) }
}

private fun <T : Any?> toLazy(initializer: () -> T): Lazy<T> {
    // NONE skips locking, so the first access must not race across threads.
    return lazy(mode = LazyThreadSafetyMode.NONE) { initializer() }
}
