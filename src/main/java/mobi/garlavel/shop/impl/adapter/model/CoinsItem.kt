/*
 * List row with a preformatted balance string and a history-visibility flag.
 */
package mobi.garlavel.shop.impl.adapter.model

import mobi.garlavel.common.adapterdelegates.ListItem

data class CoinsItem(val balance: String, val shouldShowHistory: Boolean) : ListItem
