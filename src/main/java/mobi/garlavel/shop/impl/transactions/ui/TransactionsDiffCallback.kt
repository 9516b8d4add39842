/*
 * Tells the list differ when two rows stand for the same entry: date rows match by date,
 * transaction rows by id, and every other pairing falls back to the base check.
 */
package mobi.garlavel.shop.impl.transactions.ui

import mobi.garlavel.common.adapterdelegates.EqualsDiffCallback
import mobi.garlavel.common.adapterdelegates.ListItem
import mobi.garlavel.shop.impl.adapter.model.DateItem
import mobi.garlavel.shop.impl.adapter.model.TransactionItem

class TransactionsDiffCallback : EqualsDiffCallback() {
    override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
        return if (oldItem is DateItem && newItem is DateItem) {
            oldItem.date == newItem.date
        } else if (oldItem is TransactionItem && newItem is TransactionItem) {
            oldItem.id == newItem.id
        } else {
            // Mixed pairs, such as a date row against a transaction row, also land here.
            super.areItemsTheSame(oldItem, newItem)
        }
    }
}
