/*
 * Shows a list of tags by wrapping each in a GenericAdapterItem of one view type, replacing the
 * adapter's items and dispatching DiffUtil updates computed against the previous list.
 */
package mobi.garlavel.studio.v2.publish.adapter

import androidx.recyclerview.widget.DiffUtil
import mobi.garlavel.arch.view.adapter.PredefinedDiffCallback
import mobi.garlavel.arch.view.adapter.UnsupportedViewTypeException
import mobi.garlavel.arch.view.adapter.ViewBinderRecyclerViewAdapter
import mobi.garlavel.gallery.common.GenericAdapterItem
import mobi.garlavel.rest.content.Tag

class StudioPublishTagsAdapter(factory: ViewBinderRecyclerViewAdapter.Factory) : ViewBinderRecyclerViewAdapter(factory) {

    companion object {
        const val VIEW_TYPE_TAG_ITEM = 1
    }

    fun showTags(tags: List<Tag>) {
        val newAdapterItems = mutableListOf<GenericAdapterItem<*>>().apply {
            val newAdapterItems = tags
                .map { GenericAdapterItem(it, VIEW_TYPE_TAG_ITEM) }
            addAll(newAdapterItems)
        }

        // The callback must take the old items before they are replaced on the next line, or the
        // diff would compare the new list with itself.
        val tagsDiffUtilCallback = TagDiffCallback(items, newAdapterItems)
        items = newAdapterItems
        // Move detection is off, so a reordered tag is reported as a removal and an insertion.
        DiffUtil.calculateDiff(tagsDiffUtilCallback, false).dispatchUpdatesTo(this)
    }

    private class TagDiffCallback(oldItems: List<GenericAdapterItem<*>>, newItems: List<GenericAdapterItem<*>>) :
        PredefinedDiffCallback<GenericAdapterItem<*>>(oldItems, newItems) {

        override fun areItemsTheSame(oldItem: GenericAdapterItem<*>, newItem: GenericAdapterItem<*>, fast: Boolean): Boolean {
            val oldViewType = oldItem.viewType
            val newViewType = newItem.viewType
            if (oldViewType != newViewType) {
                return false
            }

            val oldDataItem = oldItem.data
            val newDataItem = newItem.data
            return when (oldViewType) {
                // Tags match only when equal; a non-Tag payload casts to null, so two such
                // payloads count as the same.
                VIEW_TYPE_TAG_ITEM -> areTagsEqual(oldDataItem as? Tag, newDataItem as? Tag)
                else -> throw UnsupportedViewTypeException(oldItem.viewType)
            }
        }

        private fun areTagsEqual(oldTag: Tag?, newTag: Tag?): Boolean =
            oldTag == newTag
    }
}
