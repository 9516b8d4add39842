/*
 * Supplies a list adapter delegate for TextAdapterItem entries in item_text rows. It claims only
 * that item type, finds the row's TextView once in setup, and writes the item's text into it on
 * each bind.
 */
package mobi.garlavel.profile.settings.mvi.ui.adapter.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import mobi.garlavel.R
import mobi.garlavel.common.adapterdelegates.AdapterDelegate
import mobi.garlavel.common.adapterdelegates.ListItem
import mobi.garlavel.common.adapterdelegates.dsl.DslListAdapterDelegate
import mobi.garlavel.profile.settings.mvi.ui.adapter.models.TextAdapterItem

fun TextAdapterDelegate(): AdapterDelegate<TextAdapterItem> {
    return DslListAdapterDelegate(
        R.layout.item_text,
        { item: ListItem, _: Int -> item is TextAdapterItem },
        {
            val textView: TextView = findViewById(R.id.text_view)

            bind { _ ->
                textView.text = item.text
            }
        },
        { parent: ViewGroup, layoutRes: Int ->
            LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
        }
    )
}
