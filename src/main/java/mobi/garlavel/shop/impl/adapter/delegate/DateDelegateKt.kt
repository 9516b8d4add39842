/*
 * Builds the list-adapter delegate for date rows: it matches only DateItem entries, inflates
 * shop_date_item without attaching it to the parent, and on each bind copies the item's date into
 * the text view.
 */
package mobi.garlavel.shop.impl.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import mobi.garlavel.common.adapterdelegates.AdapterDelegate
import mobi.garlavel.common.adapterdelegates.ListItem
import mobi.garlavel.common.adapterdelegates.dsl.DslListAdapterDelegate
import mobi.garlavel.shop.impl.R
import mobi.garlavel.shop.impl.adapter.model.DateItem

fun DateDelegate(): AdapterDelegate<DateItem> {
    val layoutId = R.layout.shop_date_item

    return DslListAdapterDelegate(layoutId,
        { item: ListItem, _: Int -> item is DateItem },
        {
            // The lookup sits outside bind, so later binds reuse the captured view instead of
            // searching the hierarchy again.
            val view = findViewById<TextView>(R.id.dateTextView)
            bind {
                view.text = item.date
            }
        },
        { parent: ViewGroup, layoutRes: Int ->
            LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
        })
}
