/*
 * Decides item identity when the shop list is diffed. The coins row and each earn-way kind are
 * matched by type alone, headers by title resource and products by id, and any other pair falls
 * back to EqualsDiffCallback.
 */
package mobi.garlavel.shop.impl.main.ui.view

import mobi.garlavel.common.adapterdelegates.EqualsDiffCallback
import mobi.garlavel.common.adapterdelegates.ListItem
import mobi.garlavel.shop.impl.adapter.model.CoinsItem
import mobi.garlavel.shop.impl.adapter.model.EarnWayItem
import mobi.garlavel.shop.impl.adapter.model.HeaderItem
import mobi.garlavel.shop.impl.adapter.model.ProductItem

internal class ShopDiffCallback : EqualsDiffCallback() {
    override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
        return when {
            // A type-only match means a changed coins row counts as the same item, so only its
            // contents get compared.
            oldItem is CoinsItem && newItem is CoinsItem -> true
            oldItem is HeaderItem && newItem is HeaderItem -> oldItem.titleRes == newItem.titleRes
            oldItem is EarnWayItem.WatchAd && newItem is EarnWayItem.WatchAd -> true
            oldItem is EarnWayItem.InviteFriend && newItem is EarnWayItem.InviteFriend -> true
            oldItem is EarnWayItem.DaysInRow && newItem is EarnWayItem.DaysInRow -> true
            oldItem is EarnWayItem.MakeVideo && newItem is EarnWayItem.MakeVideo -> true
            oldItem is ProductItem && newItem is ProductItem -> oldItem.id == newItem.id
            else -> super.areItemsTheSame(oldItem, newItem)
        }
    }
}
