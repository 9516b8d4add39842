/*
 * Decides whether the collective announce is shown by combining an experiment flag with three
 * injected criteria.
 */
package mobi.garlavel.gallery.items.announce

import javax.inject.Inject
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.arch.model.Criterion
import mobi.garlavel.di.scope.GalleryScope
import mobi.garlavel.gallery.collective.ab.HideCollectiveCriterion
import mobi.garlavel.gallery.vertical.VerticalFeedBarrelCriterion
import mobi.garlavel.gallery.vertical.VerticalFeedCriterion

@GalleryScope
class AnnounceCriterion @Inject constructor(
    private val verticalFeedCriterion: VerticalFeedCriterion,
    private val appExperimentsHelper: GarlaVelAppExperimentsHelper,
    private val hideCollectiveCriterion: HideCollectiveCriterion,
    private val verticalFeedBarrelCriterion: VerticalFeedBarrelCriterion
) : Criterion {

    /**
     * True only if the onboarding experiment is on, collective is not hidden and neither vertical
     * feed variant is enabled; && short-circuits, so later criteria are read only when earlier
     * ones pass.
     */
    fun hasCollectiveAnnounce(): Boolean {
        return appExperimentsHelper.markAllAsReadOnBoarding.isMarkAllAsReadOnboardingEnabled &&
            !hideCollectiveCriterion.isCollectiveHidden &&
            !verticalFeedCriterion.isVerticalFeedEnabled &&
            !verticalFeedBarrelCriterion.isVerticalBarrelFeedEnabled
    }
}
