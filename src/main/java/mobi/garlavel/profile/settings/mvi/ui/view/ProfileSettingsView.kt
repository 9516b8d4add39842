/*
 * Contract between the settings screen and its MVI store: the view renders Model, reports user
 * input as UiEvent, and receives one-off Command values through handleCommand. Model is a data
 * class, so two models with equal item lists compare equal.
 */
package mobi.garlavel.profile.settings.mvi.ui.view

import com.arkivanov.mvikotlin.core.view.MviView
import mobi.garlavel.common.adapterdelegates.ListItem
import mobi.garlavel.privacy.PrivacyState
import mobi.garlavel.profile.settings.mvi.ui.model.SettingType
import mobi.garlavel.rest.content.Region

interface ProfileSettingsView : MviView<ProfileSettingsView.Model, ProfileSettingsView.UiEvent> {

    /**
     * items: the rows of the settings list, headers and dividers included.
     */
    data class Model(
        val items: List<ListItem>
    )

    /**
     * PositiveClicked and NegativeClicked come from the confirmation dialog's buttons and carry no
     * data; SettingClicked carries the row's SettingType.
     */
    sealed class UiEvent {
        data class SettingClicked(val settingType: SettingType) : UiEvent()
        data class CountryChosen(val country: Region) : UiEvent()
        object PositiveClicked : UiEvent()
        object NegativeClicked : UiEvent()
    }

    /**
     * One-shot actions the view runs directly, kept out of Model so rendering never replays them.
     */
    sealed class Command {
        object ShowProgress : Command()
        object HideProgress : Command()
        data class ShowDetachConfirmationDialog(
            val title: String,
            val message: String,
            val positiveText: String,
            val negativeText: String
        ) : Command()
        data class ShowSnackbar(val message: String) : Command()
        object ShowRegionChooser : Command()
        data class ShowPrivacyNotice(val privacyState: PrivacyState) : Command()
    }

    /**
     * Called once for each Command; Model changes go through MviView's render instead.
     */
    fun handleCommand(command: Command)
}
