/*
 * Tells DiffUtil how two AppealList snapshots differ: rows match by appeal id, and a matched row
 * counts as unchanged when the two appeals are equal. The constructor takes the new list before
 * the old one.
 */
package mobi.garlavel.bans.user

import androidx.recyclerview.widget.DiffUtil

/** Diff of two appeal lists: the same appeal by id, unchanged when equal. */
class AppealsListDiffCallback(
    private val newList: AppealList,
    private val oldList: AppealList
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.appeals.size

    override fun getNewListSize(): Int = newList.appeals.size

    /**
     * A matched id with different fields is one updated row; areContentsTheSame then decides
     * whether it is rebound.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList.appeals[oldItemPosition].id == newList.appeals[newItemPosition].id

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList.appeals[oldItemPosition] == newList.appeals[newItemPosition]
}
