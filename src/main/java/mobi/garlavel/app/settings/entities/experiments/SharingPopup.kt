package mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.analytics.ab.sharing.SharingPopupType
import mobi.garlavel.app.ab.ABExperimentNames
import mobi.garlavel.app.settings.entities.GarlaVelExperiment

class SharingPopup : GarlaVelExperiment(ABExperimentNames.SHARING_POPUP_2020_09_08) {

    /**
     * Variant A keeps the default sharing, any other variant shows the sharing popup.
     */
    fun getSharingPopupType(): SharingPopupType = if (isVariantA()) {
        SharingPopupType.DEFAULT
    } else {
        SharingPopupType.POPUP
    }
}
