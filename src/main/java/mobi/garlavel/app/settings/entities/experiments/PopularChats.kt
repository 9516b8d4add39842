/*
 * Turns popular chats on for every variant except A, via isVariantA().
 */
package mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.app.settings.entities.GarlaVelExperiment

class PopularChats : GarlaVelExperiment("2022_07_29_open_chat_on_empty") {
    val isPopularChatsEnabled: Boolean
        get() = !isVariantA()
}
