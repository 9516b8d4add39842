/*
 * Adapts one DelegateAdapter into a RecyclerView ListAdapter: DiffUtilItems diffs the list, and
 * view creation, binding and attach, detach and recycle events go to the delegate, so all rows
 * share one view type.
 */
package mobi.garlavel.explore2.adapterdelegates.simple

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import mobi.garlavel.explore2.adapterdelegates.base.DelegateAdapter
import mobi.garlavel.explore2.adapterdelegates.base.DelegateAdapterItem
import mobi.garlavel.explore2.adapterdelegates.base.DiffUtilItems

class SimpleAdapter<M : DelegateAdapterItem, VH : RecyclerView.ViewHolder>(private val delegate: DelegateAdapter<M, VH>) :
    ListAdapter<M, VH>(DiffUtilItems()) {

    override fun onViewAttachedToWindow(holder: VH) {
        super.onViewAttachedToWindow(holder)
        delegate.onViewAttachedToWindow(holder)
    }

    /**
     * Detach and recycle reach the delegate before the base handling, the reverse of attach, where
     * the base runs first.
     */
    override fun onViewDetachedFromWindow(holder: VH) {
        delegate.onViewDetachedFromWindow(holder)
        super.onViewDetachedFromWindow(holder)
    }

    override fun onViewRecycled(holder: VH) {
        delegate.onViewRecycled(holder)
        super.onViewRecycled(holder)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = getItem(position)
        delegate.bindViewHolder(item, holder)
    }

    /**
     * viewType is ignored because the delegate alone builds every holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return delegate.createViewHolder(parent)
    }
}
