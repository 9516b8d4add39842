/*
 * Decides whether the performance-permissions popup applies, based on the experiment type from
 * GarlaVelAppExperimentsHelper: PERFORMANCE needs a supported manufacturer, HIBERNATION always
 * qualifies and any other type never does, and it also exposes the experiment's showAt value.
 */
package mobi.garlavel.common.mobi.garlavel.gallery_new.popup.performance

import javax.inject.Inject
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.common.mobi.garlavel.app.settings.entities.experiments.PerformancePermissionType
import mobi.garlavel.util.ManufacturerUtils

class PerformancePermissionsCriterion @Inject constructor(
    private val experimentsHelper: GarlaVelAppExperimentsHelper
) {

    fun isNeedShowPopup(): Boolean = when (getExperimentType()) {
        PerformancePermissionType.PERFORMANCE -> isManufacturerSupported()
        PerformancePermissionType.HIBERNATION -> true
        else -> false
    }

    /**
     * These four manufacturers match the four vendor-specific sheets that the popup manager can
     * show.
     */
    private fun isManufacturerSupported(): Boolean =
        ManufacturerUtils.isOppo || ManufacturerUtils.isSamsung || ManufacturerUtils.isVivo || ManufacturerUtils.isXiaomi

    fun getExperimentType(): PerformancePermissionType = experimentsHelper.performancePermissionExperiment.getExperimentType()

    /**
     * The popup manager compares this value for exact equality with its running count, so it marks
     * a single trigger point rather than a minimum.
     */
    fun getShowAt(): Int = experimentsHelper.performancePermissionExperiment.showAt.toInt()
}
