/*
 * Feeds storage folders to a RecyclerView adapter as generic items of a single view type and
 * animates changes with DiffUtil. showFolders swaps the item list, then dispatches the computed
 * diff, so row inserts, removals and changes are reported instead of a full refresh.
 */
package mobi.garlavel.studio.v2.pick.storage.folders.adapter

import androidx.recyclerview.widget.DiffUtil
import mobi.garlavel.arch.view.adapter.PredefinedDiffCallback
import mobi.garlavel.arch.view.adapter.ViewBinderRecyclerViewAdapter
import mobi.garlavel.gallery.common.GenericAdapterItem
import mobi.garlavel.studio.v2.pick.storage.folders.model.StorageFolder

class StorageFoldersAdapter(private val factory: ViewBinderRecyclerViewAdapter.Factory) : ViewBinderRecyclerViewAdapter(factory) {

    fun showFolders(storageFolders: List<StorageFolder>) {
        val newItems = mutableListOf<GenericAdapterItem<*>>().apply {
            addAll(
                storageFolders.createFolderItems()
            )
        }
        // The new list is assigned before dispatching, so the adapter already reports the new
        // contents when the notifications fire.
        val oldItems = items
        items = newItems
        // Passing false turns off move detection, so a folder that changed position shows as a
        // removal plus an insertion.
        DiffUtil.calculateDiff(StorageFolderDiffCallback(oldItems, newItems), false)
            .dispatchUpdatesTo(this)
    }

    private class StorageFolderDiffCallback(oldItems: List<GenericAdapterItem<*>>, newItems: List<GenericAdapterItem<*>>) :
        PredefinedDiffCallback<GenericAdapterItem<*>>(oldItems, newItems) {
        override fun areItemsTheSame(
            oldItem: GenericAdapterItem<*>,
            newItem: GenericAdapterItem<*>,
            areEqual: Boolean
        ): Boolean {
            if (oldItem.viewType != newItem.viewType) {
                return false
            }
            // Items match only when both hold equal StorageFolder values. Two items whose data is
            // not a StorageFolder both cast to null and count as the same.
            return oldItem.data as? StorageFolder == newItem.data as? StorageFolder
        }
    }

    private fun List<StorageFolder>.createFolderItems() = this.map { it.createFolderItem() }

    private fun StorageFolder.createFolderItem() =
        GenericAdapterItem(this, StorageFoldersAdapter.VIEW_TYPE_STORAGE_FOLDER_ITEM)

    companion object {
        const val VIEW_TYPE_STORAGE_FOLDER_ITEM = 1
    }
}
