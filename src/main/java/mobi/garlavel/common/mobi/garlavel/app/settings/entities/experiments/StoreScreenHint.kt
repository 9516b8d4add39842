/*
 * Experiment that enables a store-screen hint only in variant B; the hint's texts and close value
 * are named parameters with the defaults shown.
 */
package mobi.garlavel.common.mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.app.settings.entities.GarlaVelExperiment

open class StoreScreenHint : GarlaVelExperiment(
    name = "2023_03_13_store_screen_hint"
) {

    val buttonHintText by parameter("button_hint_text", "Tap to start earning prizes")

    val buttonHintTextHi by parameter("button_hint_text_hi", "")

    val buttonHintClose by parameter("button_hint_close", 0L)

    fun isExpEnabled() = isVariantB()
}
