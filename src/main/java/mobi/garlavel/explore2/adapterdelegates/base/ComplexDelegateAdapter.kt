package mobi.garlavel.explore2.adapterdelegates.base

import android.os.Parcelable

/**
 * A delegate of the composite adapter: it serves the items of exactly [modelClass] and may keep a
 * state for each holder (a scroll position, say) across recycling.
 */
abstract class ComplexDelegateAdapter<M : DelegateAdapterItem, VH : BaseViewHolder<M>>(
    val modelClass: Class<out M>
) : DelegateAdapter<M, VH> {

    override fun bindViewHolder(model: M, viewHolder: VH) {
        viewHolder.bind(model)
    }

    override fun onViewRecycled(viewHolder: VH) {
        viewHolder.unbind()
    }

    open fun onSaveInstanceState(viewHolder: VH): Parcelable? = null

    open fun onRestoreInstanceState(viewHolder: VH, state: Parcelable) {
    }
}
