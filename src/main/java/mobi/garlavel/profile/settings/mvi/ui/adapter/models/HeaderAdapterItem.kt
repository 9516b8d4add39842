package mobi.garlavel.profile.settings.mvi.ui.adapter.models

import mobi.garlavel.common.adapterdelegates.ListItem

/**
 * The title of a group of settings.
 */
data class HeaderAdapterItem(val title: String) : ListItem
