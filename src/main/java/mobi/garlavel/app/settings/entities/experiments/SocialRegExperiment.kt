/*
 * Allows social registration without password and email for any variant except A.
 */
package mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.app.settings.entities.GarlaVelExperiment

class SocialRegExperiment : GarlaVelExperiment("2022_09_05_social_reg") {
    val isSocialRegWithoutPassAndEmailEnabled: Boolean
        get() = !isVariantA()
}
