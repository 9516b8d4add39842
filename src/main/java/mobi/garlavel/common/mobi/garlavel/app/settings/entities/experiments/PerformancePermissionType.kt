/*
 * Lists the three results getExperimentType can return, with NOT_REQUIRED as its fallback.
 */
package mobi.garlavel.common.mobi.garlavel.app.settings.entities.experiments

enum class PerformancePermissionType {
    NOT_REQUIRED, PERFORMANCE, HIBERNATION
}
