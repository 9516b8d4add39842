/*
 * Shows the profile entry in the nav bar only for variant B.
 */
package mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.app.settings.entities.GarlaVelExperiment

class ProfileInNavBar : GarlaVelExperiment("2022_10_20_profile_in_upbar") {

    val isProfileInNavBar
        get() = isVariantB()
}
