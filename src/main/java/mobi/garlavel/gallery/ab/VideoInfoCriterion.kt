/*
 * Video info needs both the config switch and its experiment; the answer is computed on first read
 * and reused within the gallery scope, and isEnabled can be overridden.
 */
package mobi.garlavel.gallery.ab

import javax.inject.Inject
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.config.Config
import mobi.garlavel.di.scope.GalleryScope

@GalleryScope
open class VideoInfoCriterion @Inject constructor(
    private val experimentsHelper: GarlaVelAppExperimentsHelper,
    private val config: Config
) {
    private val enabledLazy: Lazy<Boolean> = lazy {
        config.isVideoInfoEnabled && experimentsHelper.videoInfo.isExpEnabled
    }

    open val isEnabled: Boolean
        get() = enabledLazy.value
}
