package mobi.garlavel.app.icon.managers

import javax.inject.Inject
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper

/**
 * Whether the experiment turns the home-screen shortcut offer off.
 */
class DisableShortcutCriterion @Inject constructor(
    private val appExperimentsHelper: GarlaVelAppExperimentsHelper
) {

    fun isShortcutDisabled(): Boolean = appExperimentsHelper.shortcutDisabled.isDisableShortcut
}
