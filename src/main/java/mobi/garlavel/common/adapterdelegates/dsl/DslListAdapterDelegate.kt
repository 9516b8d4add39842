/*
 * Turns a layout and a configuration block into an AdapterDelegate. Each new holder is inflated,
 * and the block runs on it once to register the callbacks that later binds, recycles, attaches and
 * detaches invoke. On bind, the item is stored in the holder before its bind block runs, so the
 * block can read item. The top-level function fixes the item supertype to ListItem.
 */
package mobi.garlavel.common.adapterdelegates.dsl

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import mobi.garlavel.common.adapterdelegates.AdapterDelegate
import mobi.garlavel.common.adapterdelegates.ListItem

/**
 * A delegate written as a block: [layout] is inflated by [layoutInflater] for each new holder, then
 * [block] runs on the holder once to look up views and set what bind does.
 */
class DslListAdapterDelegate<I : T, T : ListItem>(
    @LayoutRes private val layout: Int,
    private val isForViewType: (item: T, position: Int) -> Boolean,
    private val block: AdapterDelegateViewHolder<I>.() -> Unit,
    private val layoutInflater: (parent: ViewGroup, layoutRes: Int) -> View = { parent, layoutRes ->
        LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
    }
) : AdapterDelegate<I>() {

    // The adapter passes any ListItem. The unchecked cast lets a predicate written for T test it.
    @Suppress("UNCHECKED_CAST")
    override fun isForViewType(item: ListItem, position: Int): Boolean =
        isForViewType.invoke(item as T, position)

    // The block runs only here, once per holder and not on each bind, so views it looks up are
    // reused across binds.
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        AdapterDelegateViewHolder<I>(layoutInflater(parent, layout)).also { it.block() }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(item: I, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        val viewHolder = holder as AdapterDelegateViewHolder<I>
        // This comes before bindBlock so item is the one being bound; a holder without a bind
        // block still gets its item.
        viewHolder.setItem(item)
        viewHolder.bindBlock?.invoke(payloads)
    }

    // These casts hold only for holders created by this delegate's onCreateViewHolder.
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        (holder as AdapterDelegateViewHolder<*>).viewRecycledBlock?.invoke()
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        (holder as AdapterDelegateViewHolder<*>).viewAttachedToWindowBlock?.invoke()
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        (holder as AdapterDelegateViewHolder<*>).viewDetachedFromWindowBlock?.invoke()
    }
}

/**
 * As the class, for a delegate whose items are told apart from all other ListItems.
 */
fun <I : ListItem> DslListAdapterDelegate(
    @LayoutRes layout: Int,
    isForViewType: (item: ListItem, position: Int) -> Boolean,
    block: AdapterDelegateViewHolder<I>.() -> Unit,
    layoutInflater: (parent: ViewGroup, layoutRes: Int) -> View = { parent, layoutRes ->
        LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
    }
): AdapterDelegate<I> = DslListAdapterDelegate<I, ListItem>(layout, isForViewType, block, layoutInflater)
