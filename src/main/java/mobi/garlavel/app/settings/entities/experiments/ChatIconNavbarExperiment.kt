/*
 * Provides a single check that is true for every variant of its experiment except A.
 */
package mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.app.settings.entities.GarlaVelExperiment

class ChatIconNavbarExperiment : GarlaVelExperiment(
    name = "2022_07_28_chat_icon_navbar"
) {

    fun isChatIconNavbarEnabled(): Boolean = isVariantA().not()
}
