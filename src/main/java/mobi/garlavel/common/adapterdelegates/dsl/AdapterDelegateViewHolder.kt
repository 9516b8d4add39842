package mobi.garlavel.common.adapterdelegates.dsl

import android.content.Context
import android.view.View
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView

/**
 * The holder a DSL delegate configures: its block looks up views once and registers what to do on
 * bind (and on attach, detach, recycle); [item] is the item currently bound.
 */
class AdapterDelegateViewHolder<I>(view: View) : RecyclerView.ViewHolder(view) {

    private var boundItem: Any? = UNINITIALIZED

    val item: I
        @Suppress("UNCHECKED_CAST")
        get() {
            check(boundItem !== UNINITIALIZED) { "Item is read before it is bound" }
            return boundItem as I
        }

    val context: Context
        get() = itemView.context

    internal var bindBlock: ((List<Any>) -> Unit)? = null
        private set
    internal var viewRecycledBlock: (() -> Unit)? = null
        private set
    internal var viewAttachedToWindowBlock: (() -> Unit)? = null
        private set
    internal var viewDetachedFromWindowBlock: (() -> Unit)? = null
        private set

    internal fun setItem(item: Any?) {
        boundItem = item
    }

    fun <V : View> findViewById(@IdRes id: Int): V = itemView.findViewById(id)

    fun getString(@StringRes resId: Int): String = context.getString(resId)

    fun getString(@StringRes resId: Int, vararg formatArgs: Any): String = context.getString(resId, *formatArgs)

    /**
     * Runs on every bind, with the bind's payloads; a second call replaces the first block.
     */
    fun bind(block: (payloads: List<Any>) -> Unit) {
        bindBlock = block
    }

    fun onViewRecycled(block: () -> Unit) {
        viewRecycledBlock = block
    }

    fun onViewAttachedToWindow(block: () -> Unit) {
        viewAttachedToWindowBlock = block
    }

    fun onViewDetachedFromWindow(block: () -> Unit) {
        viewDetachedFromWindowBlock = block
    }

    private object UNINITIALIZED
}
