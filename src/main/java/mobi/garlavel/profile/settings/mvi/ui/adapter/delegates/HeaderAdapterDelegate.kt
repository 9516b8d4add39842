/*
 * Supplies a list delegate that shows a HeaderAdapterItem's title in a header layout, matching
 * items by type alone.
 */
package mobi.garlavel.profile.settings.mvi.ui.adapter.delegates

import android.view.LayoutInflater
import android.widget.TextView

import mobi.garlavel.R
import mobi.garlavel.common.adapterdelegates.AdapterDelegate
import mobi.garlavel.common.adapterdelegates.dsl.DslListAdapterDelegate
import mobi.garlavel.profile.settings.mvi.ui.adapter.models.HeaderAdapterItem

fun HeaderAdapterDelegate(): AdapterDelegate<HeaderAdapterItem> = DslListAdapterDelegate<HeaderAdapterItem>(
    R.layout.item_profile_settings_header,
    { item, _ -> item is HeaderAdapterItem },
    {
        // The view is looked up outside bind and captured by the bind lambda, so binding an item
        // does not search the view tree again.
        val title = findViewById<TextView>(R.id.header_title_text_view)
        bind {
            title.text = item.title
        }
    },
    { parent, layoutId -> LayoutInflater.from(parent.context).inflate(layoutId, parent, false) }
)
