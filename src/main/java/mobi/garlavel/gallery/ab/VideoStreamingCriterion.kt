/*
 * Decides whether a video may be streamed: the streaming experiment, read once and cached within
 * the gallery scope, must be on, and the URL must be neither null nor empty.
 */
package mobi.garlavel.gallery.ab

import javax.inject.Inject
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.di.scope.GalleryScope

@GalleryScope
open class VideoStreamingCriterion @Inject constructor(experimentsHelper: GarlaVelAppExperimentsHelper) {

    private val expEnabledLazy: Lazy<Boolean> = lazy {
        experimentsHelper.videoStreaming.isVideoStreamingEnabled
    }

    open fun isVideoStreamingEnabled(streamingUrl: String?): Boolean {
        return isVideoStreamingExpEnabled() && streamingUrl?.isNotEmpty() == true
    }

    open fun isVideoStreamingExpEnabled(): Boolean = expEnabledLazy.value
}
