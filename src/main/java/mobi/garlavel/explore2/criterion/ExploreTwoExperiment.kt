package mobi.garlavel.explore2.criterion

import mobi.garlavel.app.settings.entities.GarlaVelExperiment

/**
 * Where the new explore is entered from: variant B puts it in the menu.
 */
class ExploreTwoExperiment : GarlaVelExperiment(NAME) {

    val isMenuItemVisible: Boolean
        get() = isEnabled && isVariantB()

    companion object {
        private const val NAME = "explore_2_0_menu_item"
    }
}
