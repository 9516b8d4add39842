/*
 * Experiment that turns video progress on for every variant except A and carries a minimum video
 * duration parameter.
 */
package mobi.garlavel.common.mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.app.settings.entities.GarlaVelExperiment

open class VideoProgressExperiment : GarlaVelExperiment(
    name = "2022_10_20_video_progress"
) {

    fun isProgressEnabled(): Boolean =
        !isVariantA()

    /**
     * Read under the key video_length with a default of 20, taken from the companion constants,
     * which are both marked deprecated.
     */
    val minVideoDurationSeconds by parameter(VIDEO_DURATION_NAME, VIDEO_DURATION_SECONDS_DEFAULT_VALUE)

    companion object {
        @Deprecated("It will be removed")
        const val VIDEO_DURATION_NAME = "video_length"

        @Deprecated("It will be removed")
        const val VIDEO_DURATION_SECONDS_DEFAULT_VALUE = 20L
    }
}
