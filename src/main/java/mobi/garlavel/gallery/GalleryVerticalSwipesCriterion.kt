/*
 * Decides whether vertical swipes in the gallery are disabled, by combining an experiment flag
 * with two vertical feed criteria.
 */
package mobi.garlavel.gallery

import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.gallery.vertical.VerticalFeedBarrelCriterion
import mobi.garlavel.gallery.vertical.VerticalFeedCriterion

@Singleton
class GalleryVerticalSwipesCriterion @Inject constructor(
    private val verticalFeedCriterion: VerticalFeedCriterion,
    private val appExperimentsHelper: GarlaVelAppExperimentsHelper,
    private val verticalFeedBarrelCriterion: VerticalFeedBarrelCriterion,
) {

    /**
     * True if any of the three sources is true; for example, an enabled vertical feed disables
     * swipes even when the experiment allows them. Evaluation stops at the first true.
     */
    fun isVerticalSwipesDisabled() =
        appExperimentsHelper.disableVerticalSwipes.isVerticalSwipesDisabled() ||
                verticalFeedCriterion.isVerticalFeedEnabled ||
                verticalFeedBarrelCriterion.isVerticalBarrelFeedEnabled
}
