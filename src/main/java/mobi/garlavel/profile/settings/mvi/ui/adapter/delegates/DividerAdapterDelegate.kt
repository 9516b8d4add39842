/*
 * Supplies a list delegate that inflates a static divider layout for DividerAdapterItem entries
 * and binds nothing, since the view shows no item data.
 */
package mobi.garlavel.profile.settings.mvi.ui.adapter.delegates

import android.view.LayoutInflater

import mobi.garlavel.R
import mobi.garlavel.common.adapterdelegates.AdapterDelegate
import mobi.garlavel.common.adapterdelegates.dsl.DslListAdapterDelegate
import mobi.garlavel.profile.settings.mvi.ui.adapter.models.DividerAdapterItem

/**
 * Matching is by type alone, and the second lambda argument is ignored.
 */
fun DividerAdapterDelegate(): AdapterDelegate<DividerAdapterItem> = DslListAdapterDelegate<DividerAdapterItem>(
    R.layout.layout_divider,
    { item, _ -> item is DividerAdapterItem },
    {
        /* No-op */
    },
    { parent, layoutId -> LayoutInflater.from(parent.context).inflate(layoutId, parent, false) }
)
