package mobi.garlavel.profile.settings.mvi.ui.adapter.models

import mobi.garlavel.common.adapterdelegates.ListItem

/**
 * A line of plain text, such as a hint under a group.
 */
data class TextAdapterItem(val text: String) : ListItem
