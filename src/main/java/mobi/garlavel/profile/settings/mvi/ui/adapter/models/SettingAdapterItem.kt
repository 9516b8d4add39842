package mobi.garlavel.profile.settings.mvi.ui.adapter.models

import androidx.annotation.ColorInt
import mobi.garlavel.common.adapterdelegates.ListItem
import mobi.garlavel.profile.settings.mvi.ui.model.SettingType

/**
 * A tappable setting: its title and, when it has one, the current value under it.
 */
data class SettingAdapterItem(
    val type: SettingType,
    val title: String,
    val body: String?,
    @ColorInt val titleColor: Int,
    @ColorInt val bodyColor: Int
) : ListItem
