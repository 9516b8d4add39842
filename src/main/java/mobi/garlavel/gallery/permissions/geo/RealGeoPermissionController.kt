/*
 * Runs the location permission flow for an activity. If the popup manager allows an offer, attach
 * marks the popup as shown and posts the request 500 ms later. In every case, attach also
 * subscribes to results for the shared request code. Each result is tracked as granted or failed,
 * and then the gallery's next dialog is shown. detach drops the subscription and any pending
 * request, so calls to attach and detach must be paired.
 */
package mobi.garlavel.gallery.permissions.geo

import android.app.Activity
import android.os.Handler
import co.`milavia`.bricks.rx.ActivityResult
import co.`milavia`.bricks.rx.RxActivityResultManager
import co.`milavia`.bricks.utils.addToDisposable
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.gallery.dialog.GalleryDialogInteractor

class RealGeoPermissionController @Inject constructor(
        private val activity: Activity,
        private val manager: GeoPermissionPopupManager,
        private val innerEventsTracker: InnerEventsTracker,
        private val rxActivityResultManager: RxActivityResultManager,
        private val galleryDialogInteractor: GalleryDialogInteractor) : GeoPermissionController {

    private val disposables: CompositeDisposable = CompositeDisposable()
    private val handler: Handler = Handler()
    private val permissionRequestRunnable: Runnable = Runnable { requestPermission() }

    override fun attach() {
        if (manager.shouldShowPermissionRequestPopup()) {
            // The popup is marked before the delay, so a detach within 500 ms cancels the request
            // but the popup still counts as shown.
            manager.onPopupShown()
            handler.postDelayed(permissionRequestRunnable, SMOOTH_START_DELAY)
        }

        rxActivityResultManager
                .observeResult(GeoPermissionPopupManager.PERMISSION_REQUEST_CODE)
                .subscribe {
                    onActivityResult(it)
                }
                .addToDisposable(disposables)
    }

    override fun detach() {
        disposables.clear()
        handler.removeCallbacks(permissionRequestRunnable)
    }

    private fun requestPermission() {
        manager.requestGeoPermission(activity, GeoPermissionPopupManager.PERMISSION_REQUEST_CODE)
    }

    private fun onActivityResult(data: ActivityResult.Data) {
        // Any result code other than RESULT_OK, including a cancel, is tracked as a failure.
        if (data.resultCode == Activity.RESULT_OK) {
            innerEventsTracker.trackMapGeoPermissionGranted()
        } else {
            innerEventsTracker.trackMapGeoPermissionFailed()
        }
        galleryDialogInteractor.showNextDialog()
    }

    private companion object {
        const val SMOOTH_START_DELAY: Long = 500
    }
}
