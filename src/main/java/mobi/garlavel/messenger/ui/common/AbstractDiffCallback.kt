package mobi.garlavel.messenger.ui.common

import androidx.recyclerview.widget.DiffUtil

/**
 * A DiffUtil callback over two lists; subclasses compare the items.
 */
abstract class AbstractDiffCallback<T>(
    private val oldList: List<T>,
    private val newList: List<T>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    fun getOldItem(position: Int): T = oldList[position]

    fun getNewItem(position: Int): T = newList[position]
}
