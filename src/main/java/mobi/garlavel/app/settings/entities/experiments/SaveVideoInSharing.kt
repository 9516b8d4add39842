/*
 * Offers saving video from sharing for any variant other than A.
 */
package mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.app.settings.entities.GarlaVelExperiment

class SaveVideoInSharing : GarlaVelExperiment("2022_08_17_save_video_in_sharing") {
    val isSaveVideoInSharingEnabled
        get() = !isVariantA()
}
