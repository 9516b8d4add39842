/*
 * Defines an experiment with two string parameters: auth_text with a fixed default, and
 * auth_text_hi, which defaults to empty.
 */
package mobi.garlavel.common.mobi.garlavel.app.settings.entities

import mobi.garlavel.app.settings.entities.GarlaVelExperiment

open class AuthScreenText : GarlaVelExperiment("2023_04_05_auth_screen_text") {

    open val authText by parameter(
        "auth_text",
        "Earn FunXD coins and get real prizes, comment on videos, follow popular accounts, upload content, check notifications and etc"
    )

    open val authTextHi by parameter("auth_text_hi", "")

    /**
     * Only variant B returns true here.
     */
    open fun isExpEnabled(): Boolean {
        return isVariantB()
    }
}
