package mobi.garlavel.profile.settings.mvi.ui.controller

import kotlin.reflect.KProperty1
import mobi.garlavel.profile.settings.mvi.ui.model.SettingType
import mobi.garlavel.profile.settings.mvi.ui.view.ProfileSettingsView

/**
 * Reference to the [ProfileSettingsView.UiEvent.SettingClicked.settingType] property.
 */
internal object SettingTypeProperty :
    KProperty1<ProfileSettingsView.UiEvent.SettingClicked, SettingType> by ProfileSettingsView.UiEvent.SettingClicked::settingType
