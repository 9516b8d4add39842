package mobi.garlavel.gallery.ml.state.sound

import javax.inject.Inject
import mobi.garlavel.app.controllers.SoundController

/**
 * Whether the feed currently plays with sound.
 */
class FeedSoundStateCriterion @Inject constructor(
    private val soundController: SoundController
) {

    val isFeedSoundEnabled: Boolean
        get() = soundController.isSoundEnabled
}
