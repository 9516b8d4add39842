/*
 * Gates the video progress display on its experiment flag and the vertical barrel feed, and
 * exposes the experiment's minimum video duration.
 */
package mobi.garlavel.common.mobi.garlavel.gallery.ab

import dagger.Reusable
import javax.inject.Inject
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.gallery.vertical.VerticalFeedBarrelCriterion
import mobi.garlavel.util.kotlin.fastLazy

@Reusable
class VideoProgressCriterion @Inject constructor(
    private val appExperimentsHelper: GarlaVelAppExperimentsHelper,
    private val barrelFeedCriterion: VerticalFeedBarrelCriterion
) {

    /**
     * Computed lazily once per instance, and later flag changes are ignored.
     */
    private val progressEnabled by fastLazy {
        appExperimentsHelper.videoProgress.isProgressEnabled() &&
                barrelFeedCriterion.isVerticalBarrelFeedEnabled
    }

    /**
     * Read eagerly at construction and not gated by isEnabled, so it holds a value even when
     * progress is disabled.
     */
    val minVideoDurationSeconds: Long = appExperimentsHelper.videoProgress.minVideoDurationSeconds

    fun isEnabled(): Boolean = progressEnabled
}
