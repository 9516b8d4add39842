package mobi.garlavel.common.adapterdelegates

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil

/**
 * Items of the same class are the same row; their content is the same when they are equal.
 */
open class DefaultDiffCallback<T : ListItem> : DiffUtil.ItemCallback<T>() {

    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean = oldItem.javaClass == newItem.javaClass

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem
}
