/*
 * Defines an experiment that is on for variant B only. It carries a hint text with a fixed
 * default, a second text defaulting to empty, and a Long icon_hint_close defaulting to 0.
 */
package mobi.garlavel.common.mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.app.settings.entities.GarlaVelExperiment

open class IconStoreHint : GarlaVelExperiment("2023_03_13_store_icon_hint") {
    open val iconHintText by parameter("icon_hint_text", "Use FunXD and get real prizes!")

    open val iconHintTextHi by parameter("icon_hint_text_hi", "")

    open val iconHintClose by parameter("icon_hint_close", 0L)

    open fun isExpEnabled(): Boolean {
        return isVariantB()
    }
}
