/*
 * Defines an experiment whose single switch, isExpEnabled, is true for any variant except A.
 */
package mobi.garlavel.common.mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.app.settings.entities.GarlaVelExperiment

open class FcmNotificationThumb : GarlaVelExperiment("2022_10_19_fcm_notification_thumb") {
    open fun isExpEnabled(): Boolean {
        return !isVariantA()
    }
}
