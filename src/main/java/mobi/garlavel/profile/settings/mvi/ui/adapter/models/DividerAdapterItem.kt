package mobi.garlavel.profile.settings.mvi.ui.adapter.models

import mobi.garlavel.common.adapterdelegates.ListItem

/**
 * A line between two groups of settings; [id] tells the dividers of a list apart.
 */
data class DividerAdapterItem(val id: String) : ListItem
