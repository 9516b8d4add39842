/*
 * Builds a single-kind list adapter by wrapping an anonymous delegate in SimpleAdapter. The
 * delegate inflates each row from the given layout and passes it to the holder maker, then leaves
 * binding and recycling to the holder's bind and unbind.
 */
package mobi.garlavel.explore2.adapterdelegates.simple

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import mobi.garlavel.explore2.adapterdelegates.base.BaseViewHolder
import mobi.garlavel.explore2.adapterdelegates.base.DelegateAdapter
import mobi.garlavel.explore2.adapterdelegates.base.DelegateAdapterItem

/**
 * A list adapter of one item kind: each row inflates [layoutRes] and [createHolder] wraps it.
 */
fun <M : DelegateAdapterItem, VH : BaseViewHolder<M>> simpleAdapter(
    @LayoutRes layoutRes: Int,
    createHolder: (View) -> VH
): SimpleAdapter<M, VH> = SimpleAdapter(object : DelegateAdapter<M, VH> {

    // Inflates with attachToRoot false: the RecyclerView attaches the row itself, while the parent
    // still supplies the layout params.
    override fun createViewHolder(parent: ViewGroup): VH =
        createHolder(LayoutInflater.from(parent.context).inflate(layoutRes, parent, false))

    override fun bindViewHolder(model: M, viewHolder: VH) {
        viewHolder.bind(model)
    }

    // Lets the holder drop whatever its bind set before the row is reused for another item.
    override fun onViewRecycled(viewHolder: VH) {
        viewHolder.unbind()
    }
})
