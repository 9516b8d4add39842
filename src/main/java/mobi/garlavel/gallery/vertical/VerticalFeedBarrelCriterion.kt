/*
 * Decides whether the barrel vertical feed is on. The recommended feed takes priority: while it is
 * enabled this returns false, and only otherwise does the barrel experiment flag decide.
 */
package mobi.garlavel.gallery.vertical

import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.arch.model.Criterion
import mobi.garlavel.gallery.recommended.RecommendedFeedCriterion

@Singleton
open class VerticalFeedBarrelCriterion @Inject constructor(
        private val recommendedFeedCriterion: RecommendedFeedCriterion,
        private val appExperimentsHelper: GarlaVelAppExperimentsHelper
) : Criterion {

    open val isVerticalBarrelFeedEnabled: Boolean get() {
        if (recommendedFeedCriterion.isRecommendedFeedEnabled) {
            return false
        }
        return appExperimentsHelper.verticalFeedBarrel.isFeedEnabled
    }
}
