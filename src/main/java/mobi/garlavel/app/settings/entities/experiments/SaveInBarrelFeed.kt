/*
 * Shows the save button in the feed for every variant except A.
 */
package mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.app.settings.entities.GarlaVelExperiment

class SaveInBarrelFeed : GarlaVelExperiment("2022_09_08_show_save_icon") {

    val isSaveButtonEnabled
        get() = !isVariantA()
}
