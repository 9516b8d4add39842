/*
 * Defines an experiment with three variants that is on in B and C. Only C also turns on
 * isNeedRecreateAfterClose.
 */
package mobi.garlavel.common.mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.app.settings.entities.GarlaVelExperiment

open class FcmNotificationSaveExperiment : GarlaVelExperiment(
    name = "2023_03_27_fcm_notification_save",
    allPossibleVariants = GarlaVelExperiment.A_B_C
) {

    open fun isExpEnabled(): Boolean {
        return !isVariantA()
    }

    /**
     * Variant B is enabled but returns false here.
     */
    open fun isNeedRecreateAfterClose(): Boolean {
        return isVariantC()
    }
}
