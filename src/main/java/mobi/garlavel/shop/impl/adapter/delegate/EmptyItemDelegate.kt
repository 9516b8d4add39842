/*
 * Builds the list delegate for EmptyItem rows. It matches items by type alone and inflates
 * shop_empty_item without attaching it to the parent. Each bind shows the item's text resource in
 * the single TextView.
 */
package mobi.garlavel.shop.impl.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import mobi.garlavel.common.adapterdelegates.AdapterDelegate
import mobi.garlavel.common.adapterdelegates.ListItem
import mobi.garlavel.common.adapterdelegates.dsl.DslListAdapterDelegate
import mobi.garlavel.shop.impl.R
import mobi.garlavel.shop.impl.adapter.model.EmptyItem

fun EmptyItemDelegate(): AdapterDelegate<EmptyItem> {
    return DslListAdapterDelegate(
        R.layout.shop_empty_item,
        { item: ListItem, _: Int -> item is EmptyItem },
        {
            val emptyView = findViewById<TextView>(R.id.emptyTextView)
            bind {
                // getText keeps any styling in the resource, unlike getString.
                emptyView.text = context.getText(item.textRes)
            }
        },
        { parent: ViewGroup, layoutRes: Int ->
            LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
        }
    )
}
