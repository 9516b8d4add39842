/*
 * Builds the adapter delegate for header rows. It uses the shop_header_item layout, claims only
 * HeaderItem entries, and uses HeaderBinder to set up each holder.
 */
package mobi.garlavel.shop.impl.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import mobi.garlavel.common.adapterdelegates.AdapterDelegate
import mobi.garlavel.common.adapterdelegates.ListItem
import mobi.garlavel.common.adapterdelegates.dsl.DslListAdapterDelegate
import mobi.garlavel.shop.impl.R
import mobi.garlavel.shop.impl.adapter.model.HeaderItem

fun HeaderDelegate(): AdapterDelegate<HeaderItem> {
    // The inflater passes false for attachToRoot, so the row is not attached to parent here;
    // parent only supplies the layout params.
    return DslListAdapterDelegate(
        R.layout.shop_header_item,
        { item: ListItem, _: Int -> item is HeaderItem },
        HeaderBinder,
        { parent: ViewGroup, layout: Int ->
            LayoutInflater.from(parent.context).inflate(layout, parent, false)
        }
    )
}
