/*
 * Variant B shows the real sharing count, C a fake one, and A neither.
 */
package mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.app.settings.entities.GarlaVelExperiment

class SharingCountExperiment : GarlaVelExperiment(
    "2022_08_09_share_count",
    allPossibleVariants = GarlaVelExperiment.A_B_C
) {

    val isRealSharingCountEnabled
        get() = isVariantB()

    val isFakeSharingCountEnabled
        get() = isVariantC()
}
