package mobi.garlavel.gallery.ml.state.sound

import javax.inject.Inject
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper

/**
 * Whether the featured request tells the recommender whether the feed plays with sound.
 */
class MlSoundStateCriterion @Inject constructor(
    private val experimentsHelper: GarlaVelAppExperimentsHelper
) {

    val isMlSoundStateSendingEnabled: Boolean
        get() = experimentsHelper.mlSoundEnabledFeature.isEnabled
}
