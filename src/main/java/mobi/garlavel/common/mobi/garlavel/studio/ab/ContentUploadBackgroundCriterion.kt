/*
 * Decides whether video uploads may continue in the background. This requires both the background
 * uploading experiment and the vertical barrel feed to be enabled.
 */
package mobi.garlavel.common.mobi.garlavel.studio.ab

import dagger.Reusable
import javax.inject.Inject
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.gallery.vertical.VerticalFeedBarrelCriterion
import mobi.garlavel.util.kotlin.fastLazy

@Reusable
class ContentUploadBackgroundCriterion @Inject constructor(
    appExperimentsHelper: GarlaVelAppExperimentsHelper,
    barrelFeedCriterion: VerticalFeedBarrelCriterion
) {
    /**
     * The combined flag is kept in a fastLazy and read through its value. The && short-circuits,
     * so the barrel criterion is not read when background uploading is off.
     */
    private val enabledLazy = fastLazy {
        appExperimentsHelper.videoUploadingBackground.isBackgroundUploadingEnabled() && barrelFeedCriterion.isVerticalBarrelFeedEnabled
    }

    fun isEnabled(): Boolean = enabledLazy.value
}
