/*
 * Maps a three-variant sound experiment, built from a config flag with default variant "B", to a
 * sound switch and two prefs flags.
 */
package mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.app.settings.entities.GarlaVelExperiment
import mobi.garlavel.config.Config

class EnableSound(config: Config) :
    GarlaVelExperiment(NAME, config.isSoundEnabled, allPossibleVariants = A_B_C, defaultVariant = "B") {

    companion object {
        private const val NAME = "2022_07_12_enable_sound"
    }

    /**
     * Needs isEnabled, unlike the prefs flags, which check only for variant C.
     */
    val isSoundEnabled: Boolean
        get() = isEnabled && !isVariantA()
    val isNeedSaveSoundStateToPrefs: Boolean
        get() = isVariantC()
    val isNeedGetSoundStateFromPrefs: Boolean
        get() = isVariantC()
}
