/*
 * Section header rows; each constant names the string resource used as that section's title.
 */
package mobi.garlavel.shop.impl.adapter.model

import androidx.annotation.StringRes
import mobi.garlavel.common.adapterdelegates.ListItem
import mobi.garlavel.shop.impl.R

enum class HeaderItem(@StringRes val titleRes: Int) : ListItem {
    EARN_WAY(R.string.shop_how_earn_coins),
    CATALOG(R.string.shop_catalog)
}
