package mobi.garlavel.explore2.adapterdelegates.base

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Creates and binds the holders of one kind of item.
 */
interface DelegateAdapter<M, VH : RecyclerView.ViewHolder> {

    fun createViewHolder(parent: ViewGroup): VH

    fun bindViewHolder(model: M, viewHolder: VH)

    fun onViewAttachedToWindow(viewHolder: VH) {
    }

    fun onViewDetachedFromWindow(viewHolder: VH) {
    }

    fun onViewRecycled(viewHolder: VH) {
    }
}
