package mobi.garlavel.profile.settings.mvi.ui.transformers

import javax.inject.Inject
import mobi.garlavel.profile.settings.mvi.domain.store.SettingsStore
import mobi.garlavel.profile.settings.mvi.ui.view.ProfileSettingsView.UiEvent

/**
 * The confirmation dialog only ever asks about unlinking a social network, so its buttons confirm
 * or cancel that.
 */
class UiEventToIntentTransformer @Inject constructor() : (UiEvent) -> SettingsStore.Intent {

    override fun invoke(event: UiEvent): SettingsStore.Intent = when (event) {
        is UiEvent.SettingClicked -> SettingsStore.Intent.ClickSetting(event.settingType)
        is UiEvent.CountryChosen -> SettingsStore.Intent.ChooseCountry(event.country)
        UiEvent.PositiveClicked -> SettingsStore.Intent.ConfirmDetach
        UiEvent.NegativeClicked -> SettingsStore.Intent.CancelDetach
    }
}
