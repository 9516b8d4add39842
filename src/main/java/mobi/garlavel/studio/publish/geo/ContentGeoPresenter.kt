/*
 * Drives the picker. It subscribes to the save and my-location taps and starts the map through
 * ContentMapController at the passed-in position. On save it either returns the camera centre
 * directly, or first sends it to GeoDataRepository for the given content id. Each path through
 * save finishes the activity, either with RESULT_OK and the coordinates under GEO_EXTRA_KEY or
 * with RESULT_CANCELED. Subscriptions are registered with addDisposable.
 */
package mobi.garlavel.studio.publish.geo

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.google.android.gms.maps.model.LatLng
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.arch.view.commons.DefaultViewPresenter
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.map.GeoDataRepository
import mobi.garlavel.rest.retrofit.RestResponse
import mobi.garlavel.util.SnackHelper

@FragmentScope
class ContentGeoPresenter @Inject constructor(
    private val activity: Activity,
    private val contentMapController: ContentMapController,
    private val snackHelper: SnackHelper,
    private val geoDataRepository: GeoDataRepository
) : DefaultViewPresenter<ContentGeoViewHolder>() {
    /**
     * Holds the start position from the arguments until a save overwrites it with the camera
     * centre.
     */
    private var currentLatLng: LatLng? = null

    override fun ContentGeoViewHolder.attachInternal(arguments: Bundle) {
        val viewHolder = this
        viewHolder.saveGeoClicks()
            .subscribe { onSaveGeoClicked(arguments, viewHolder, it) }
            .let(::addDisposable)
        viewHolder.myLocationClicks()
            .subscribe { onMyLocationClicked(viewHolder, it) }
            .let(::addDisposable)
        // The safe cast yields null when the key is absent, and the controller then centres on the
        // user's last known location.
        currentLatLng = arguments.get(ContentGeoFragment.GEO_LATLNG_KEY) as LatLng?
        contentMapController.attach(viewHolder.getViewMap(), currentLatLng)
    }

    override fun createViewHolder(view: View): ContentGeoViewHolder = ContentGeoViewHolder(view)

    override fun ContentGeoViewHolder.detachInternal() {
        val viewHolder = this
        contentMapController.detach()
    }

    /**
     * Recentres on the user at the current zoom, with animation. The snackbar appears only when
     * the location client reports no last location.
     */
    private fun onMyLocationClicked(viewHolder: ContentGeoViewHolder, unit: Unit) {
        contentMapController.showUserLocation(true, true) {
            snackHelper.showNotification(viewHolder.view, R.string.error_webapps_general)
        }
    }

    private fun onSaveGeoClicked(arguments: Bundle, viewHolder: ContentGeoViewHolder, unit: Unit) {
        // This is null while the controller's isReady is still false, that is, before the map has
        // finished its setup.
        currentLatLng = contentMapController.getCurrentLatLng()
        // With the flag set, the position is saved on the server first; otherwise it goes straight
        // back to the caller.
        if (arguments.getBoolean(ContentGeoFragment.GEO_PATCH_INSTANTLY) == true) {
            patchContentGeo(viewHolder, currentLatLng, arguments.getString(ContentGeoFragment.GEO_CONTENT_ID))
        } else {
            finishWithResult(currentLatLng)
        }
    }

    private fun patchContentGeo(viewHolder: ContentGeoViewHolder, latLng: LatLng?, cid: String?) {
        // A missing position or content id cancels without any network call.
        if (latLng == null || cid == null) {
            finishCancelled()
            return
        }
        // The loading state hides the save and location buttons while the request runs.
        viewHolder.showLoading(true)
        // The request runs on the io scheduler, and its result is handled on the main thread,
        // where the activity can be finished.
        geoDataRepository.patchContentGeo(cid!!, latLng!!.latitude, latLng.longitude)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    onPatchSuccess(latLng, response)
                },
                { error ->
                    onPatchError(error)
                }
            )
            .let(::addDisposable)
    }

    /**
     * Returns the same coordinates that were sent, under the same extra that the non-patch path
     * uses.
     */
    private fun onPatchSuccess(latLng: LatLng, response: RestResponse<Void>) {
        finishWithResult(latLng)
    }

    /**
     * Any failure ends the screen with RESULT_CANCELED.
     */
    private fun onPatchError(error: Throwable) {
        finishCancelled()
    }

    private fun finishCancelled() {
        activity.setResult(Activity.RESULT_CANCELED)
        activity.finish()
    }

    /**
     * In the non-patch path latLng can be null, which gives RESULT_OK with a null extra.
     */
    private fun finishWithResult(latLng: LatLng?) {
        val intent = Intent()
        intent.putExtra(ContentGeoActivity.GEO_EXTRA_KEY, latLng)
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
    }

}
