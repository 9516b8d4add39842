/*
 * Splits the skip-content experiment into two checks, one after a dislike and one after skipping
 * content, each honoured only while the vertical barrel feed is enabled.
 */
package mobi.garlavel.gallery_new.ab

import dagger.Reusable

import javax.inject.Inject

import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.app.settings.entities.experiments.UpdateRiskModeAfterSkipContent
import mobi.garlavel.arch.model.Criterion
import mobi.garlavel.gallery.vertical.VerticalFeedBarrelCriterion

@Reusable
class UpdateRiskModeAfterSkipContentCriterion @Inject constructor(
        private val experimentsHelper: GarlaVelAppExperimentsHelper,
        private val verticalFeedBarrelCriterion: VerticalFeedBarrelCriterion) : Criterion {
    /**
     * Both public flags short-circuit on the barrel feed check, so the experiment is not consulted
     * when that feed is off.
     */
    val isNeedCheckAfterDislike
        get() = isBarrelFeedEnabled && skipContentExperiment.isNeedCheckAfterDislike
    val isNeedCheckAfterSkipContent
        get() = isBarrelFeedEnabled && skipContentExperiment.isNeedCheckAfterSkipContent

    /**
     * Fetched from the helper on each access.
     */
    private val skipContentExperiment: UpdateRiskModeAfterSkipContent
        get() = experimentsHelper.updateRiskModeAfterSkipContent

    private val isBarrelFeedEnabled
        get() = verticalFeedBarrelCriterion.isVerticalBarrelFeedEnabled
}
