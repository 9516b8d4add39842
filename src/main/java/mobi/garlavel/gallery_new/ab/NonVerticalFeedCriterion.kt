/*
 * Reports that the non-vertical feed applies only when neither the vertical feed nor the vertical
 * barrel feed criterion is enabled.
 */
package mobi.garlavel.gallery_new.ab

import javax.inject.Inject
import javax.inject.Singleton

import mobi.garlavel.arch.model.Criterion
import mobi.garlavel.gallery.vertical.VerticalFeedBarrelCriterion
import mobi.garlavel.gallery.vertical.VerticalFeedCriterion

@Singleton
open class NonVerticalFeedCriterion @Inject constructor(
        private val verticalFeedCriterion: VerticalFeedCriterion,
        private val verticalFeedBarrelCriterion: VerticalFeedBarrelCriterion) : Criterion {
    /**
     * Evaluated on each read rather than cached here.
     */
    open val isNonVerticalFeedEnabled: Boolean
        get() = !verticalFeedCriterion.isVerticalFeedEnabled && !verticalFeedBarrelCriterion.isVerticalBarrelFeedEnabled
}
