package mobi.garlavel.gallery.vertical

import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper

/**
 * Long content is cut in the pager by the long content cut experiment; the vertical feed shows it
 * whole.
 */
@Singleton
class LongContentCutCriterion @Inject constructor(
    private val experimentsHelper: GarlaVelAppExperimentsHelper,
    private val verticalFeedCriterion: VerticalFeedCriterion
) {

    val isLongContentCutEnabled: Boolean
        get() = experimentsHelper.longContentCut.isEnabled && !verticalFeedCriterion.isVerticalFeedEnabled
}
