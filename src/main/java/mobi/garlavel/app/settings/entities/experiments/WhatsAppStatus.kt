/*
 * The WhatsApp status feature is on for every variant except A.
 */
package mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.app.settings.entities.GarlaVelExperiment

class WhatsAppStatus : GarlaVelExperiment("2022_08_03_whatsapp_status") {
    val isWhatsAppStatusEnabled
        get() = !isVariantA()
}
