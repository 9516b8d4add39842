package mobi.garlavel.extraElements.criterions

import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper

/**
 * Whether extra elements are shown in the vertical feed (the element vertical feed experiment).
 */
@Singleton
class ExtraElementVerticalFeedCriterion @Inject constructor(
    private val experimentsHelper: GarlaVelAppExperimentsHelper
) {

    val isExtraElementVerticalFeedEnabled: Boolean
        get() = experimentsHelper.garlaVelElementVerticalFeed.isEnabled
}
