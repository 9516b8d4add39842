/*
 * Bundles ad-reward entries into a single list row for the adapter.
 */
package mobi.garlavel.shop.impl.adapter.model

import mobi.garlavel.common.adapterdelegates.ListItem

data class AdItems(val items: List<EarnWayItemV2.AdItem>) : ListItem
