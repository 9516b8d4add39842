/*
 * Wraps a ProfileSettingsView so its command handling can be passed around as a suspend function,
 * forwarding each invoke to handleCommand.
 */
package mobi.garlavel.profile.settings.mvi.ui.controller

import mobi.garlavel.profile.settings.mvi.ui.view.ProfileSettingsView

// Suspend-callable reference to ProfileSettingsView.handleCommand.
internal class CommandHandlerReference(private val view: ProfileSettingsView) {
    suspend operator fun invoke(command: ProfileSettingsView.Command) {
        view.handleCommand(command)
    }
}
