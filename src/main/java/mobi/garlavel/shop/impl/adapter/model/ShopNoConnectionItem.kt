/*
 * Enum list items for shop connection errors, each carrying a ViewGroup.LayoutParams height
 * constant for its container.
 */
package mobi.garlavel.shop.impl.adapter.model

import android.view.ViewGroup
import mobi.garlavel.common.adapterdelegates.ListItem

enum class ShopNoConnectionItem(val containerHeight: Int) : ListItem {
    WALLET_ERROR(ViewGroup.LayoutParams.MATCH_PARENT),
    /**
     * Only the products error wraps its content; the other three fill the parent.
     */
    PRODUCTS_ERROR(ViewGroup.LayoutParams.WRAP_CONTENT),
    TRANSACTIONS_ERROR(ViewGroup.LayoutParams.MATCH_PARENT),
    PURCHASES_ERROR(ViewGroup.LayoutParams.MATCH_PARENT);
}
