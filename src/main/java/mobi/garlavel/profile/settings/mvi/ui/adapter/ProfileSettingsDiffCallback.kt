/*
 * Tells RecyclerView's DiffUtil which old and new rows are the same row, by a per-kind key, and
 * whether that row's content changed.
 */
package mobi.garlavel.profile.settings.mvi.ui.adapter

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import mobi.garlavel.common.adapterdelegates.ListItem
import mobi.garlavel.profile.settings.mvi.ui.adapter.models.DividerAdapterItem
import mobi.garlavel.profile.settings.mvi.ui.adapter.models.HeaderAdapterItem
import mobi.garlavel.profile.settings.mvi.ui.adapter.models.SettingAdapterItem
import mobi.garlavel.profile.settings.mvi.ui.adapter.models.TextAdapterItem

/**
 * A setting row stays the same row while its type does, so a changed value is animated in place.
 */
object ProfileSettingsDiffCallback : DiffUtil.ItemCallback<ListItem>() {

    override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean = when {
        // Object setting types compare by identity; Social compares by networkId, so the fb and vk
        // rows stay separate rows.
        oldItem is SettingAdapterItem && newItem is SettingAdapterItem -> oldItem.type == newItem.type
        // A renamed header counts as a different row and is removed and inserted rather than
        // changed.
        oldItem is HeaderAdapterItem && newItem is HeaderAdapterItem -> oldItem.title == newItem.title
        // Matched by id only, so two dividers sharing an id would be treated as one row.
        oldItem is DividerAdapterItem && newItem is DividerAdapterItem -> oldItem.id == newItem.id
        oldItem is TextAdapterItem && newItem is TextAdapterItem -> oldItem.text == newItem.text
        else -> false
    }

    /**
     * Relies on data-class equality of every ListItem kind; the lint check is suppressed because
     * the declared type is an interface.
     */
    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean = oldItem == newItem
}
