/*
 * Decides item identity when the purchases list is diffed. Date headers match by date, purchase
 * rows by id, and any other pair falls back to the base equality check.
 */
package mobi.garlavel.shop.impl.purchases.ui.view

import mobi.garlavel.common.adapterdelegates.EqualsDiffCallback
import mobi.garlavel.common.adapterdelegates.ListItem
import mobi.garlavel.shop.impl.adapter.model.DateItem
import mobi.garlavel.shop.impl.adapter.model.PurchaseItem

class PurchasesDiffCallback : EqualsDiffCallback() {
    /**
     * Because rows match by id, a purchase whose other fields change counts as the same row with
     * new contents rather than a removal plus an insertion.
     */
    override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean = if(oldItem is DateItem && newItem is DateItem) {
        oldItem.date == newItem.date
    }  else if (oldItem is PurchaseItem && newItem is PurchaseItem) {
        oldItem.id == newItem.id
    } else {
        super.areItemsTheSame(oldItem, newItem)
    }
}
