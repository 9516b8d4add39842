/*
 * Owns the GoogleMap for the picker. attach fetches the map asynchronously, disables rotation,
 * shows the location dot without its built-in button, and places the camera at the start position
 * or at the user's last known location. The picked point is wherever the camera is centred, and
 * getCurrentLatLng reads it once setup has finished. detach drops the map and the location client,
 * so showUserLocation does nothing after that.
 */
package mobi.garlavel.studio.publish.geo

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import javax.inject.Inject

class ContentMapController @Inject constructor() {

    /**
     * This becomes true only at the end of setupMap; until then getCurrentLatLng returns null.
     */
    var isReady = false
    private var map: GoogleMap? = null
    private var locationClient: FusedLocationProviderClient? = null
    private var savedLatLng: LatLng? = null

    fun attach(mapView: MapView, startLatLng: LatLng?) {
        locationClient = LocationServices.getFusedLocationProviderClient(mapView.context)
        // Kept until the map arrives, because the getMapAsync callback runs later.
        savedLatLng = startLatLng
        mapView.getMapAsync {
            map = it
            setupMap()
        }
    }

    fun detach() {
        locationClient = null
        map = null
    }

    fun getCurrentLatLng(): LatLng? {
        if (!isReady) {
            return null
        }
        return map?.cameraPosition?.target
    }

    /**
     * keepZoom true moves only the centre, while false also sets zoom 15. failCallback runs only
     * when the last location is null.
     */
    fun showUserLocation(keepZoom: Boolean, withAnim: Boolean = false, failCallback: (() -> Unit)? = null) {
        locationClient?.getLastLocation()?.addOnSuccessListener { location ->
            if (location == null) {
                failCallback?.invoke()
                return@addOnSuccessListener
            }
            val locationUpdate = if (keepZoom) {
                CameraUpdateFactory.newLatLng(LatLng(location.latitude, location.longitude))
            } else {
                CameraUpdateFactory.newLatLngZoom(LatLng(location.latitude, location.longitude), 15F)
            }
            if (withAnim) {
                map?.animateCamera(locationUpdate)
            } else {
                map?.moveCamera(locationUpdate)
            }
        }
    }

    private fun setupMap() {
        map!!.apply {
            uiSettings.isRotateGesturesEnabled = false
            // Requires the location permission to be granted beforehand; the Maps SDK throws
            // SecurityException otherwise.
            isMyLocationEnabled = true
            uiSettings.isMyLocationButtonEnabled = false
            moveToLatLng(savedLatLng)
        }
        isReady = true
    }

    // Without a saved position the camera falls back to the user's last known location
    private fun moveToLatLng(latLng: LatLng?) {
        // Zoom 15 matches showUserLocation(false), so a start position and the location fallback
        // open at the same scale.
        if (latLng != null) {
            map?.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15F))
        } else {
            showUserLocation(false)
        }
    }
}
