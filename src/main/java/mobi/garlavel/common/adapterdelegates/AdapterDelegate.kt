package mobi.garlavel.common.adapterdelegates

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Shows one kind of item of a list: says which items are its own, creates their view holders and
 * binds them.
 */
abstract class AdapterDelegate<I : ListItem> {

    abstract fun isForViewType(item: ListItem, position: Int): Boolean

    abstract fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder

    abstract fun onBindViewHolder(item: I, holder: RecyclerView.ViewHolder, payloads: List<Any>)

    open fun onViewRecycled(holder: RecyclerView.ViewHolder) = Unit

    open fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) = Unit

    open fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) = Unit
}
