/*
 * Defines an experiment with three variants that converts the assigned variant into a
 * PerformancePermissionType. It also carries a Long showAt parameter that defaults to 0.
 */
package mobi.garlavel.common.mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.app.settings.entities.GarlaVelExperiment

open class PerformancePermissionExperiment : GarlaVelExperiment(
    name = "2023_06_19_request_performance_permissions",
    allPossibleVariants = GarlaVelExperiment.A_B_C
) {
    open val showAt by parameter("showAt", 0L)

    /**
     * B is checked before C. Variant A, or any other variant, falls through to NOT_REQUIRED.
     */
    open fun getExperimentType(): PerformancePermissionType = when {
        isVariantB() -> PerformancePermissionType.PERFORMANCE
        isVariantC() -> PerformancePermissionType.HIBERNATION
        else -> PerformancePermissionType.NOT_REQUIRED
    }

    companion object
}
