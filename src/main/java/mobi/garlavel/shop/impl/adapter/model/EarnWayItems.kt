/*
 * List row grouping the non-ad earn-coins entries into one adapter item.
 */
package mobi.garlavel.shop.impl.adapter.model

import mobi.garlavel.common.adapterdelegates.ListItem

data class EarnWayItems(val items: List<EarnWayItemV2>) : ListItem
