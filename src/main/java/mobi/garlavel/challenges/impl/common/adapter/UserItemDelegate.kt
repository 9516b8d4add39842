/*
 * Builds the list adapter delegate for user rows: it accepts any list item that is a UserItem,
 * inflates R.layout.item_user, and passes binding to a UserItemDelegateBlock holding the click
 * callback.
 */
package mobi.garlavel.challenges.impl.common.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import mobi.garlavel.challenges.impl.R
import mobi.garlavel.challenges.impl.common.model.UserItem
import mobi.garlavel.common.adapterdelegates.AdapterDelegate
import mobi.garlavel.common.adapterdelegates.ListItem
import mobi.garlavel.common.adapterdelegates.dsl.DslListAdapterDelegate

internal fun UserItemDelegate(
    onUserClicked: (id: String) -> Unit
): AdapterDelegate<UserItem> {
    val block = UserItemDelegateBlock(onUserClicked)

    return DslListAdapterDelegate(
        R.layout.item_user,
        { item: ListItem, _: Int -> item is UserItem },
        block::bind,
        { parent: ViewGroup, layout: Int ->
            LayoutInflater.from(parent.context).inflate(layout, parent, false)
        }
    )
}
