/*
 * Adds a user divider row to the list by inflating its layout, with no per-item binding.
 */
package mobi.garlavel.challenges.impl.common.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import mobi.garlavel.challenges.impl.R
import mobi.garlavel.challenges.impl.common.model.UserDividerItem
import mobi.garlavel.common.adapterdelegates.AdapterDelegate
import mobi.garlavel.common.adapterdelegates.ListItem
import mobi.garlavel.common.adapterdelegates.dsl.DslListAdapterDelegate

/**
 * The block is empty, so the row shows only what the inflated layout holds, whatever the item
 * contains.
 */
fun UserDividerDelegate(): AdapterDelegate<UserDividerItem> = DslListAdapterDelegate(
    layout = R.layout.item_user_divider,
    isForViewType = { item: ListItem, _: Int -> item is UserDividerItem },
    block = {},
    layoutInflater = { parent: ViewGroup, layout: Int -> LayoutInflater.from(parent.context).inflate(layout, parent, false) }
)
