/*
 * Lifecycle and page-change hooks for the performance-permissions popup.
 */
package mobi.garlavel.common.mobi.garlavel.gallery_new.popup.performance

interface PerformancePermissionsPopupManager {

    fun attach()

    fun detach()

    fun onCentralPageChanged(position: Int)
}
