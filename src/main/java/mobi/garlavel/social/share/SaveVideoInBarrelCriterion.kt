/*
 * Shows the save-video button in the barrel only when both the save-in-barrel experiment and the
 * vertical barrel feed experiment are enabled.
 */
package mobi.garlavel.social.share

import javax.inject.Inject
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.arch.model.Criterion

class SaveVideoInBarrelCriterion @Inject constructor(
    private val helper: GarlaVelAppExperimentsHelper
) : Criterion {

    fun isSaveButtonVisible(): Boolean {
        return helper.saveVideoInBarrel.isSaveButtonEnabled &&
            helper.verticalFeedBarrel.isFeedEnabled
    }
}
