package mobi.garlavel.app.controllers

import javax.inject.Inject
import javax.inject.Singleton

import mobi.garlavel.app.prefs.Prefs
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper

/**
 * The app-wide sound switch for feed videos and ads. Starts from the sound experiment and, in its
 * variant C, from the state saved last time.
 */
@Singleton
class SoundController @Inject constructor(
    private val experimentsHelper: GarlaVelAppExperimentsHelper,
    private val prefs: Prefs
) {

    var isSoundEnabled: Boolean = initialSoundState()
        set(value) {
            field = value
            if (experimentsHelper.soundEnabled.isNeedSaveSoundStateToPrefs) {
                prefs.putBoolean(PREF_SOUND_ENABLED, value)
            }
        }

    private fun initialSoundState(): Boolean {
        val soundExperiment = experimentsHelper.soundEnabled
        return if (soundExperiment.isNeedGetSoundStateFromPrefs) {
            prefs.getBoolean(PREF_SOUND_ENABLED, soundExperiment.isSoundEnabled)
        } else {
            soundExperiment.isSoundEnabled
        }
    }

    private companion object {
        const val PREF_SOUND_ENABLED = "mobi.garlavel.app.Prefs.PREF_SOUND_ENABLED"
    }
}
