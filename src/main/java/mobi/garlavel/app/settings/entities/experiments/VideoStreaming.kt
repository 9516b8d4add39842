/*
 * Video streaming is on for any variant other than A.
 */
package mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.app.settings.entities.GarlaVelExperiment

class VideoStreaming : GarlaVelExperiment("2022_08_04_abr_video_streaming") {
    val isVideoStreamingEnabled
        get() = !isVariantA()
}
