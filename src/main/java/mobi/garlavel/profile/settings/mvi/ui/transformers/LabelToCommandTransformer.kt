/*
 * Maps each store label to a view command, taking the dialog and snackbar text from string
 * resources.
 */
package mobi.garlavel.profile.settings.mvi.ui.transformers

import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.profile.settings.mvi.domain.store.SettingsStore.Label
import mobi.garlavel.profile.settings.mvi.ui.view.ProfileSettingsView.Command
import mobi.garlavel.profile.settings.mvi.utils.ErrorToStringTransformer
import mobi.garlavel.util.resources.ResourcesProvider

/**
 * The labels the view shows. Labels for the host (the chosen country, the changed profile) give
 * null.
 */
class LabelToCommandTransformer @Inject constructor(
    private val resourcesProvider: ResourcesProvider,
    private val errorToStringTransformer: ErrorToStringTransformer
) : (Label) -> Command? {

    /**
     * The when is exhaustive over the sealed Label, so any new label must be mapped or sent to
     * null here.
     */
    override fun invoke(label: Label): Command? = when (label) {
        Label.ShowProgress -> Command.ShowProgress
        Label.HideProgress -> Command.HideProgress
        is Label.ShowDetachConfirmation -> Command.ShowDetachConfirmationDialog(
            resourcesProvider.getString(R.string.profile_settings_detach_title),
            resourcesProvider.getString(R.string.profile_settings_detach_message),
            resourcesProvider.getString(R.string.general_yes),
            resourcesProvider.getString(R.string.general_no)
        )
        is Label.ShowError -> Command.ShowSnackbar(errorToStringTransformer(label.error))
        // The confirmation of a password reset uses the same snackbar command as errors.
        Label.PasswordResetSent -> Command.ShowSnackbar(resourcesProvider.getString(R.string.profile_settings_reset_password_sent))
        Label.ShowRegionChooser -> Command.ShowRegionChooser
        is Label.ShowPrivacyNotice -> Command.ShowPrivacyNotice(label.privacyState)
        // The controller's mapNotNull drops these, and handleHostLabel passes them to the host
        // instead.
        Label.CountryChosen, is Label.ProfileChanged -> null
    }
}
