/*
 * Exposes ad sound state to the ads layer by passing it through to SoundController, with both
 * reads and writes gated by the ads-sound experiment flag.
 */
package mobi.garlavel.ads

import com.common.interfaces.SoundStateProvider
import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.app.controllers.SoundController
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper

@Singleton
class AdsSoundStateProvider @Inject constructor(
    private val soundController: SoundController,
    private val appExperimentsHelper: GarlaVelAppExperimentsHelper
) : SoundStateProvider {

    override fun setSoundState(enable: Boolean) {
        // When the flag is off the write is dropped, and the controller keeps whatever value it
        // had.
        if (appExperimentsHelper.adsSoundEnabled.isAdsSoundEnabled) {
            soundController.isSoundEnabled = enable
        }
    }

    /**
     * Reports false whenever the flag is off, even if the controller has sound enabled.
     */
    override fun isSoundEnabled(): Boolean =
        appExperimentsHelper.adsSoundEnabled.isAdsSoundEnabled && soundController.isSoundEnabled

}
