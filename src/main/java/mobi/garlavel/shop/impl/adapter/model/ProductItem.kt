/*
 * Holds the values one shop product row displays, as a ListItem; data-class equality and copy
 * cover all eight fields.
 */
package mobi.garlavel.shop.impl.adapter.model

import androidx.annotation.ColorInt
import mobi.garlavel.common.adapterdelegates.ListItem
import mobi.garlavel.shop.impl.domain.ProductType

data class ProductItem(
    val id: String,
    val name: String,
    val count: Int,
    val price: String,
    val type: ProductType,
    @ColorInt
    val bgColor: Int,
    val imageUrl: String,
) : ListItem
