package mobi.garlavel.gallery.unreadprogress.recommended

import javax.inject.Inject
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper

/**
 * The recommended feed's toolbar shows an unread counter by the fake unreads experiment.
 */
class FakeUnreadCriterion @Inject constructor(
    private val experimentsHelper: GarlaVelAppExperimentsHelper
) {

    val isFakeUnreadEnabled: Boolean
        get() = experimentsHelper.fakeUnreads.isEnabled
}
