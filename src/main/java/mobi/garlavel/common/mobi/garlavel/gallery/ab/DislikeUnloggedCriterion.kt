/*
 * Enables dislike for logged-out users only when its experiment is on and the vertical barrel feed
 * is enabled, with the result cached per instance.
 */
package mobi.garlavel.common.mobi.garlavel.gallery.ab

import dagger.Reusable
import javax.inject.Inject
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.gallery.vertical.VerticalFeedBarrelCriterion
import mobi.garlavel.util.kotlin.fastLazy

@Reusable
class DislikeUnloggedCriterion @Inject constructor(
    private val appExperimentsHelper: GarlaVelAppExperimentsHelper,
    private val barrelFeedCriterion: VerticalFeedBarrelCriterion
) {

    /**
     * Both flags are read once, on first access. Afterwards this instance keeps returning that
     * first answer.
     */
    private val dislikeEnabled by fastLazy {
        appExperimentsHelper.dislikeUnlogged.isDislikeEnabled() &&
                barrelFeedCriterion.isVerticalBarrelFeedEnabled
    }

    fun isEnabled(): Boolean = dislikeEnabled
}
