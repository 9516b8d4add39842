/*
 * Wraps a named experiment, built from a config flag with default variant "B", into one shortcut
 * switch.
 */
package mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.app.settings.entities.GarlaVelExperiment
import mobi.garlavel.config.Config

class DisableShortcutExperiment(config: Config) :
    GarlaVelExperiment(NAME, config.isDisableShortcut, defaultVariant = "B") {

    companion object {
        private const val NAME = "2022_07_21_disable_shortcut_2"
    }

    /**
     * While enabled, any variant other than A turns it on.
     */
    val isDisableShortcut: Boolean
        get() = isEnabled && !isVariantA()
}
