/*
 * RecyclerView ListAdapter that routes each item to a delegate chosen by the item's exact class,
 * using that delegate's SparseArray key as the view type. Builder hands out keys 0, 1, 2 in the
 * order delegates are added. When a holder is recycled, the delegate's view state is captured and
 * stored in one Bundle keyed by adapter position. It is given back to the delegate when that
 * position is bound again, and onSaveInstanceState and restoreInstanceState carry that Bundle
 * across the host's state save.
 */
package mobi.garlavel.explore2.adapterdelegates.composite

import android.os.Bundle
import android.os.Parcelable
import android.util.SparseArray
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import mobi.garlavel.explore2.adapterdelegates.base.BaseViewHolder
import mobi.garlavel.explore2.adapterdelegates.base.ComplexDelegateAdapter
import mobi.garlavel.explore2.adapterdelegates.base.DelegateAdapterItem
import mobi.garlavel.explore2.adapterdelegates.base.DiffUtilItems

class CompositeAdapter(private val delegates: SparseArray<ComplexDelegateAdapter<DelegateAdapterItem, BaseViewHolder<DelegateAdapterItem>>>) :
    ListAdapter<DelegateAdapterItem, BaseViewHolder<DelegateAdapterItem>>(DiffUtilItems()) {
    private val savedStates: Bundle = Bundle()

    override fun getItemViewType(position: Int): Int {
        // Delegates are scanned in key order, and the first whose modelClass equals the item's
        // class wins; subclasses do not match. With A added before B, an item of B's class yields
        // view type 1.
        val size = delegates.size()
        for (i in 0 until size) {
            val delegate = delegates[i]
            if (delegate.modelClass == getItem(position).javaClass) {
                return delegates.keyAt(i)
            }
        }
        // An item with no matching delegate throws here instead of being shown.
        throw NullPointerException("Can not get viewType for position $position")
    }

    fun restoreInstanceState(state: Bundle?) {
        if (state == null) {
            return
        }
        val savedState = state.getParcelable<Parcelable>(KEY_COMPOSITE_ADAPTER) as? Bundle
        // Old entries are dropped first, so a missing or non-Bundle saved value leaves no
        // per-position state.
        savedStates.clear()
        savedState?.let { savedStates.putAll(it) }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<DelegateAdapterItem>, position: Int) {
        val delegate = delegates[holder.itemViewType]
            ?: throw NullPointerException("Can not find adapter for position $position")
        delegate.bindViewHolder(getItem(position), holder)
        // State is looked up by the position written as a string, the same key that onViewRecycled
        // writes.
        val parcelable: Parcelable? =
            savedStates.getParcelable(holder.absoluteAdapterPosition.toString())
        if (parcelable != null) {
            delegates[holder.itemViewType].onRestoreInstanceState(holder, parcelable)
        }
    }

    override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
    ): BaseViewHolder<DelegateAdapterItem> {
        val delegate = delegates[viewType]
        return delegate.createViewHolder(parent)
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder<DelegateAdapterItem>) {
        delegates[holder.itemViewType].onViewAttachedToWindow(holder)
        super.onViewAttachedToWindow(holder)
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder<DelegateAdapterItem>) {
        delegates[holder.itemViewType].onViewDetachedFromWindow(holder)
        super.onViewDetachedFromWindow(holder)
    }

    override fun onViewRecycled(holder: BaseViewHolder<DelegateAdapterItem>) {
        // State is taken before the delegate's own recycle handling runs, while the holder still
        // reflects the item it was bound to.
        val state = delegates[holder.itemViewType].onSaveInstanceState(holder)
        // A null state leaves any earlier entry for that position in place.
        if (state != null) {
            savedStates.putParcelable(holder.absoluteAdapterPosition.toString(), state)
        }
        delegates[holder.itemViewType].onViewRecycled(holder)
        super.onViewRecycled(holder)
    }

    fun onSaveInstanceState(state: Bundle) {
        state.putParcelable(KEY_COMPOSITE_ADAPTER, savedStates)
    }

    class Builder {
        private val delegates =
            SparseArray<ComplexDelegateAdapter<DelegateAdapterItem, BaseViewHolder<DelegateAdapterItem>>>()
        /**
         * Incremented after each put, so the first delegate added gets key 0.
         */
        private var nextDelegateKey = 0

        fun add(delegate: ComplexDelegateAdapter<*, *>): Builder {
            delegates.put(
                nextDelegateKey++,
                delegate as ComplexDelegateAdapter<DelegateAdapterItem, BaseViewHolder<DelegateAdapterItem>>
            )
            return this
        }

        fun build(): CompositeAdapter {
            return CompositeAdapter(delegates)
        }
    }

    private companion object {
        @Deprecated("not thread safe, replaced with SavedState")
        const val KEY_COMPOSITE_ADAPTER = "KEY_COMPOSITE_ADAPTER"
    }
}
