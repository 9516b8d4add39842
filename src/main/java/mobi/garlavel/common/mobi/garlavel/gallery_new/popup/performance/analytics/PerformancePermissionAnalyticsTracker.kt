/*
 * Declares the analytics events for the system-permissions popup: a switch tap, the popup being
 * viewed or closed with lists of permission names and statuses, and a single permission being
 * granted.
 */
package mobi.garlavel.common.mobi.garlavel.gallery_new.popup.performance.analytics

interface PerformancePermissionAnalyticsTracker {

    fun trackSystemPermissionsPopupSwitchTapped(name: String)

    fun trackSystemPermissionsPopupViewed(
        names: List<String>,
        statuses: List<Boolean>
    )

    fun trackSystemPermissionsPopupClosed(
        names: List<String>,
        statuses: List<Boolean>
    )

    fun trackSystemPermissionGranted(name: String)
}
