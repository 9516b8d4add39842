/*
 * Shows GDPR consent rows in a RecyclerView and animates changes by diffing the old and new row
 * lists. Each row is a GenericAdapterItem whose view type chooses how its data is compared. Rows
 * are the same only when their view types match and their data passes the rule for that type.
 * setGvlItems replaces the whole list and hands DiffUtil's result to the adapter.
 */
package mobi.garlavel.privacy.gdpr

import androidx.recyclerview.widget.DiffUtil
import mobi.garlavel.arch.view.adapter.PredefinedDiffCallback
import mobi.garlavel.arch.view.adapter.UnsupportedViewTypeException
import mobi.garlavel.arch.view.adapter.ViewBinderRecyclerViewAdapter
import mobi.garlavel.gallery.common.GenericAdapterItem
import mobi.garlavel.privacy.gdpr.data.ProcessingItem
import mobi.garlavel.privacy.gdpr.data.SubVendorItem
import mobi.garlavel.privacy.gdpr.data.VendorLinkItem
import mobi.garlavel.rest.gdpr.ProcessingData
import mobi.garlavel.rest.gdpr.Vendor

class IabGdprAdapter(factory: ViewBinderRecyclerViewAdapter.Factory) : ViewBinderRecyclerViewAdapter(factory) {

    /**
     * View type codes for the rows; areItemsTheSame has a branch for every one of them and throws
     * for any other value.
     */
    companion object {
        const val VIEW_TYPE_HTML_ITEM = 1
        const val VIEW_TYPE_FIRST_LAYER_ITEM_HEADER = 2
        const val VIEW_TYPE_FIRST_LAYER_ITEM = 3
        const val VIEW_TYPE_SECOND_LAYER_ITEM_HEADER = 4
        const val VIEW_TYPE_SECOND_LAYER_ITEM = 5
        const val VIEW_TYPE_SECOND_LAYER_VENDOR_ITEM = 6
        const val VIEW_TYPE_SECOND_LAYER_VENDOR_SUB_ITEM = 7

        const val VIEW_TYPE_SECOND_LAYER_VENDOR_SUB_LINK_ITEM = 8
        const val VIEW_TYPE_SECOND_LAYER_VENDORS_LIST_ITEM = 9
        const val VIEW_TYPE_SECOND_LAYER_ITEM_DIVIDER = 10
        const val VIEW_TYPE_SECOND_LAYER_VENDOR_COOKIES_SETTINGS_ITEM = 11

        const val VIEW_TYPE_SECOND_LAYER_NON_TCF_VENDOR_ITEM = 12
    }

    fun setGvlItems(newItems: List<GenericAdapterItem<*>>) {
        // The old list is captured before items is replaced, since the diff needs both versions.
        val oldItems = items

        items = newItems.toMutableList()
        // Move detection is off, so reordered rows are dispatched as removals and insertions.
        DiffUtil.calculateDiff(GdprItemDiffCallback(oldItems.toList(), newItems), false)
                .dispatchUpdatesTo(this)
    }

    private class GdprItemDiffCallback(
            oldItems: List<GenericAdapterItem<*>>,
            newItems: List<GenericAdapterItem<*>>
    ) : PredefinedDiffCallback<GenericAdapterItem<*>>(oldItems, newItems) {

        /**
         * Rows with different view types are never the same item.
         */
        override fun areItemsTheSame(oldItem: GenericAdapterItem<*>, newItem: GenericAdapterItem<*>, fast: Boolean): Boolean {
            if (oldItem.viewType != newItem.viewType) return false

            val oldCore = oldItem.data
            val newCore = newItem.data

            // as? yields null when the data is not of the expected type, so two such rows of one
            // view type compare as null == null and count as the same.
            return when (oldItem.viewType) {
                VIEW_TYPE_FIRST_LAYER_ITEM -> areDataEqual(oldCore as? ProcessingData, newCore as? ProcessingData, fast)
                VIEW_TYPE_SECOND_LAYER_ITEM -> oldCore as? ProcessingItem == newCore as? ProcessingItem
                VIEW_TYPE_SECOND_LAYER_VENDOR_ITEM -> oldCore as? Vendor == newCore as? Vendor
                VIEW_TYPE_SECOND_LAYER_VENDOR_SUB_ITEM -> oldCore as? SubVendorItem == newCore as? SubVendorItem
                VIEW_TYPE_SECOND_LAYER_VENDOR_SUB_LINK_ITEM -> oldCore as? VendorLinkItem == newCore as? VendorLinkItem
                // HTML and header rows match when their Int data is equal.
                VIEW_TYPE_HTML_ITEM, VIEW_TYPE_FIRST_LAYER_ITEM_HEADER,
                VIEW_TYPE_SECOND_LAYER_ITEM_HEADER -> oldCore as? Int == newCore as? Int
                // These rows match on view type alone.
                VIEW_TYPE_SECOND_LAYER_VENDORS_LIST_ITEM,
                VIEW_TYPE_SECOND_LAYER_ITEM_DIVIDER,
                VIEW_TYPE_SECOND_LAYER_NON_TCF_VENDOR_ITEM,
                VIEW_TYPE_SECOND_LAYER_VENDOR_COOKIES_SETTINGS_ITEM -> true
                else -> throw UnsupportedViewTypeException(oldItem.viewType)
            }
        }

        /**
         * In fast mode only ids are compared, so first-layer rows with id 5 match even if other
         * fields differ; otherwise full equality is used.
         */
        private fun areDataEqual(oldData: ProcessingData?, newData: ProcessingData?, fast: Boolean): Boolean {
            return if (fast) {
                oldData?.id == newData?.id
            } else {
                oldData == newData
            }
        }
    }
}
