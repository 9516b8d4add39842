/*
 * Turns push picture alignment on only when the experiment reports variant B.
 */
package mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.app.settings.entities.GarlaVelExperiment

class PushPicsAlignExperiment : GarlaVelExperiment("2022_01_21_push_android_pics_align") {
    val isPushPicsAlignEnabled: Boolean
        get() = isVariantB()
}
