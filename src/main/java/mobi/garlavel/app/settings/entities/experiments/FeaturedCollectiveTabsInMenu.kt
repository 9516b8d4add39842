/*
 * Wraps a named experiment, built from a config flag with default variant "B", into one switch for
 * collective tabs in the menu.
 */
package mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.app.settings.entities.GarlaVelExperiment
import mobi.garlavel.config.Config

class FeaturedCollectiveTabsInMenu(config: Config) :
    GarlaVelExperiment(NAME, config.isFeaturedCollectiveTabsInMenuEnabled, defaultVariant = "B") {

    companion object {
        private const val NAME = "2020_07_06_featured_collective_tabs_in_menu"
    }

    /**
     * True only when the experiment is enabled and in variant B.
     */
    val isFeaturedCollectiveTabsInMenuEnabled: Boolean
        get() = isEnabled && isVariantB()
}
