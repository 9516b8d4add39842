package mobi.garlavel.arch.view.adapter

import androidx.recyclerview.widget.DiffUtil

/**
 * Diffs two fixed lists. Subclasses answer one question: with fast = true whether two items are
 * the same entry (ids), with fast = false whether their contents are equal.
 */
abstract class PredefinedDiffCallback<T>(
    private val oldItems: List<T>,
    private val newItems: List<T>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldItems.size

    override fun getNewListSize(): Int = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        areItemsTheSame(oldItems[oldItemPosition], newItems[newItemPosition], true)

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        areItemsTheSame(oldItems[oldItemPosition], newItems[newItemPosition], false)

    protected abstract fun areItemsTheSame(oldItem: T, newItem: T, fast: Boolean): Boolean
}
