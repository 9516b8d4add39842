/*
 * Experiment that enables background video uploading for every variant other than A.
 */
package mobi.garlavel.common.mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.app.settings.entities.GarlaVelExperiment

open class VideoUploadingBackgroundExperiment : GarlaVelExperiment(
    name = "2022_10_07_video_uploading_backgroung"
) {

    fun isBackgroundUploadingEnabled(): Boolean =
        !isVariantA()
}
