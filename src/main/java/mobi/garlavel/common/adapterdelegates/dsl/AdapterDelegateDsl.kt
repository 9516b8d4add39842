package mobi.garlavel.common.adapterdelegates.dsl

import androidx.annotation.LayoutRes
import mobi.garlavel.common.adapterdelegates.AdapterDelegate
import mobi.garlavel.common.adapterdelegates.ListItem

/**
 * A delegate for the items of class I among the items of type T.
 */
inline fun <reified I : T, T : ListItem> adapterDelegate(
    @LayoutRes layout: Int,
    noinline block: AdapterDelegateViewHolder<I>.() -> Unit
): AdapterDelegate<I> = DslListAdapterDelegate<I, T>(layout, { item: T, _: Int -> item is I }, block)

/**
 * A delegate for the items of class I among all list items.
 */
@JvmName("listItemAdapterDelegate")
inline fun <reified I : ListItem> adapterDelegate(
    @LayoutRes layout: Int,
    noinline block: AdapterDelegateViewHolder<I>.() -> Unit
): AdapterDelegate<I> = DslListAdapterDelegate<I, ListItem>(layout, { item: ListItem, _: Int -> item is I }, block)
