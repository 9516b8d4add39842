package mobi.garlavel.social.share.studio

import javax.inject.Inject
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper

/**
 * Whether the share sheet offers making a meme of the content (the "add meme from sharing"
 * experiment); read on every call.
 */
class AddMemeFromSharingCriterion @Inject constructor(
    private val experimentsHelper: GarlaVelAppExperimentsHelper
) {

    fun canAddMemeFromSharing(): Boolean = experimentsHelper.addMemeFromSharing.isEnabled
}
