package mobi.garlavel.gallery.dialog

import javax.inject.Inject
import mobi.garlavel.gallery.permissions.geo.GeoPermissionController
import mobi.garlavel.gallery.permissions.geo.GeoPermissionPopupManager
import mobi.garlavel.location.LocationManager
import mobi.garlavel.di.scope.GalleryScope

/**
 * The location permission request: asked only while location is on and the popup manager allows
 * it. The permission controller reports the end through GalleryDialogInteractor.
 */
@GalleryScope
class GeoPermissionDialogController @Inject constructor(
    private val popupManager: GeoPermissionPopupManager,
    private val permissionController: GeoPermissionController,
    private val locationManager: LocationManager
) : GalleryDialogController {

    override fun shouldShow(): Boolean =
        locationManager.isLocationEnabled() && popupManager.shouldShowPermissionRequestPopup()

    override fun show(onFinished: () -> Unit) {
        permissionController.attach()
    }

    override fun dismiss() {
        permissionController.detach()
    }
}
