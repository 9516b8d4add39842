/*
 * A purchase row as a ListItem; data-class equality covers all four fields.
 */
package mobi.garlavel.shop.impl.adapter.model

import mobi.garlavel.common.adapterdelegates.ListItem

data class PurchaseItem(
    val id: String,
    val name: String,
    val price: String,
    val code: String,
) : ListItem
