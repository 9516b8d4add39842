/*
 * Video info is shown for every variant except A.
 */
package mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.app.settings.entities.GarlaVelExperiment

class VideoInfo : GarlaVelExperiment("video_info") {

    val isExpEnabled: Boolean
        get() = !isVariantA()
}
