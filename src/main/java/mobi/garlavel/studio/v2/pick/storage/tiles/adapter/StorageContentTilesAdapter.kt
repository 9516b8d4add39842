/*
 * Builds the storage picker's rows from a permission flag, a progress flag and an optional media
 * list, swaps them into the base adapter and lets DiffUtil dispatch only the changes. Each row is
 * a GenericAdapterItem tagged with one of the view-type constants below, and the binder factory
 * passed to the base adapter handles each type. The diff callback treats the single permission,
 * progress and empty tiles as the same item whenever their types match, and compares media by
 * equality.
 */
package mobi.garlavel.studio.v2.pick.storage.tiles.adapter

import androidx.recyclerview.widget.DiffUtil
import mobi.garlavel.arch.view.adapter.PredefinedDiffCallback
import mobi.garlavel.arch.view.adapter.UnsupportedViewTypeException
import mobi.garlavel.arch.view.adapter.ViewBinderRecyclerViewAdapter
import mobi.garlavel.gallery.common.GenericAdapterItem
import mobi.garlavel.studio.v2.pick.storage.main.model.StorageMedia

class StorageContentTilesAdapter(
    private val binderFactory: ViewBinderRecyclerViewAdapter.Factory
) : ViewBinderRecyclerViewAdapter(binderFactory) {

    companion object {
        const val VIEW_TYPE_PERMISSION = 1
        const val VIEW_TYPE_STORAGE_CONTENT_ITEM = 2
        const val VIEW_TYPE_PROGRESS = 3
        const val VIEW_TYPE_EMPTY = 4
    }

    /**
     * Rows are ordered permission, progress, then either one empty tile or the media. A null list
     * adds no content row, while an empty list adds the empty tile. For example, permission
     * needed, no progress and three media give four rows: the permission tile followed by three
     * media tiles.
     */
    fun showContent(
        storageContent: List<StorageMedia>?,
        isNeedPermission: Boolean = false,
        showProgress: Boolean = false
    ) {
        val newContent = mutableListOf<GenericAdapterItem<*>>()
        if (isNeedPermission) {
            newContent.add(GenericAdapterItem(Unit, VIEW_TYPE_PERMISSION))
        }
        if (showProgress) {
            newContent.add(GenericAdapterItem(Unit, VIEW_TYPE_PROGRESS))
        }
        if (storageContent != null) {
            if (storageContent.isEmpty()) {
                newContent.add(GenericAdapterItem(Unit, VIEW_TYPE_EMPTY))
            } else {
                storageContent.mapTo(newContent) { mediaItem ->
                    GenericAdapterItem(mediaItem, VIEW_TYPE_STORAGE_CONTENT_ITEM)
                }
            }
        }

        // The old list is captured before items is replaced because the diff needs both. items is
        // updated before dispatch so that rebinds read the new rows.
        val oldContent = items
        items = newContent

        // Move detection is off, so reordered media are dispatched as removals and insertions
        // rather than moves.
        val diff = DiffUtil.calculateDiff(GenericItemDiffCallback(oldContent, newContent), false)
        diff.dispatchUpdatesTo(this)
    }

    private class GenericItemDiffCallback(
        oldItems: List<GenericAdapterItem<*>>,
        newItems: List<GenericAdapterItem<*>>
    ) : PredefinedDiffCallback<GenericAdapterItem<*>>(oldItems, newItems) {

        override fun areItemsTheSame(oldItem: GenericAdapterItem<*>, newItem: GenericAdapterItem<*>, fast: Boolean): Boolean {
            if (oldItem.viewType != newItem.viewType) return false

            return when (oldItem.viewType) {
                VIEW_TYPE_PERMISSION,
                VIEW_TYPE_PROGRESS,
                VIEW_TYPE_EMPTY -> true
                // Media identity is full equality, so any changed field turns the item into a
                // removal plus an insertion. The as? casts give null for non-media data, and two
                // nulls count as equal.
                VIEW_TYPE_STORAGE_CONTENT_ITEM -> areMediaContentEqual(oldItem.data as? StorageMedia, newItem.data as? StorageMedia)
                else -> throw UnsupportedViewTypeException(oldItem.viewType)
            }
        }

        private fun areMediaContentEqual(oldMedia: StorageMedia?, newMedia: StorageMedia?): Boolean {
            return oldMedia == newMedia
        }
    }
}
