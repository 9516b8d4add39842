/*
 * Builds the rows of the explore-channels list and updates the adapter through DiffUtil. setData
 * turns explore items into typed adapter items, optionally preceded by a public-groups block and a
 * header, swaps them into items and dispatches the computed changes. The nested diff callback
 * decides row identity by view type, and only explore rows are compared by their content.
 */
package mobi.garlavel.search.explore

import android.content.Context
import androidx.recyclerview.widget.DiffUtil
import mobi.garlavel.R
import mobi.garlavel.arch.view.adapter.PredefinedDiffCallback
import mobi.garlavel.arch.view.adapter.UnsupportedViewTypeException
import mobi.garlavel.arch.view.adapter.ViewBinderRecyclerViewAdapter
import mobi.garlavel.gallery.common.GenericAdapterItem
import mobi.garlavel.rest.content.ExploreItem

internal class ExploreChannelsAdapter(
    context: Context,
    factory: ViewBinderRecyclerViewAdapter.Factory
) : ViewBinderRecyclerViewAdapter(
    factory
) {
    /**
     * Read once at construction and used as the data of the header row.
     */
    private val channelsHeaderTitle: String =
        context.getString(R.string.explore_open_chats_widget_channels)

    private class ExploreChannelsDiffCallback constructor(
        oldList: List<GenericAdapterItem<*>>, newList: List<GenericAdapterItem<*>>
    ) : PredefinedDiffCallback<GenericAdapterItem<*>>(oldList, newList) {
        public override fun areItemsTheSame(
            oldItem: GenericAdapterItem<*>,
            newItem: GenericAdapterItem<*>,
            fast: Boolean
        ): Boolean {
            // The block and header rows count as the same row whenever their view types match,
            // since setData adds each at most once; explore rows defer to areExploreItemsSame, and
            // any other type throws.
            if (oldItem.viewType != newItem.viewType) return false
            val oldData: Any? = oldItem.data
            val newData: Any? = newItem.data
            return when (oldItem.viewType) {
                PUBLIC_GROUPS_VIEW_TYPE -> true
                EXPLORE_CHANNELS_HEADER -> true
                EXPLORE_ITEM_VIEW_TYPE -> areExploreItemsSame(
                    oldData as? ExploreItem,
                    newData as? ExploreItem,
                    fast
                )
                else -> throw UnsupportedViewTypeException(oldItem.viewType)
            }
        }

        // Fast comparison checks ids only, otherwise the whole items are compared
        private fun areExploreItemsSame(
            oldItem: ExploreItem?,
            newItem: ExploreItem?,
            fast: Boolean
        ): Boolean {
            return if (fast) {
                oldItem?.id == newItem?.id
            } else {
                oldItem == newItem
            }
        }
    }

    fun setData(exploreItems: List<ExploreItem>, hasOpenChannel: Boolean) {
        val adapterItems: MutableList<GenericAdapterItem<*>> = mutableListOf<GenericAdapterItem<*>>()
        if (hasOpenChannel) {
            adapterItems.add(
                GenericAdapterItem<Any?>(PUBLIC_GROUPS_VIEW_TYPE)
            )
        }
        // Only the block can have been added above, so the header appears just together with it.
        // For example, hasOpenChannel true with two items gives block, header, item, item; false
        // gives the two item rows alone.
        if (adapterItems.isNotEmpty()) {
            adapterItems.add(
                GenericAdapterItem<String>(channelsHeaderTitle, EXPLORE_CHANNELS_HEADER)
            )
        }
        adapterItems.addAll(exploreItems.map { GenericAdapterItem<ExploreItem>(it, EXPLORE_ITEM_VIEW_TYPE) })
        // Read before items is replaced so the diff runs from the previous rows to the new ones. toList
        // gives the callback a list of its own.
        val oldItems: List<GenericAdapterItem<*>> = items
        items = adapterItems
        // Move detection is off, so a reordered item is dispatched as a removal and an insertion.
        DiffUtil
            .calculateDiff(ExploreChannelsDiffCallback(oldItems.toList(), adapterItems), false)
            .dispatchUpdatesTo(this)
    }

    companion object {

        /**
         * View type ids that ExploreChannelsAdapterFactory maps to a layout, a holder and a
         * binder.
         */
        const val PUBLIC_GROUPS_VIEW_TYPE = 1
        const val EXPLORE_CHANNELS_HEADER = 2
        const val EXPLORE_ITEM_VIEW_TYPE = 3
    }
}
