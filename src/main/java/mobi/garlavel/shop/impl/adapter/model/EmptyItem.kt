/*
 * Placeholder rows for empty transaction or purchase lists; each constant supplies its display
 * string resource.
 */
package mobi.garlavel.shop.impl.adapter.model

import androidx.annotation.StringRes
import mobi.garlavel.common.adapterdelegates.ListItem
import mobi.garlavel.shop.impl.R

enum class EmptyItem(@StringRes val textRes: Int) : ListItem {
    NO_TRANSACTIONS(R.string.shop_no_transactions),
    NO_PURCHASES(R.string.shop_no_purchases)
}
