/*
 * Drives one Google map view. attach requests the map asynchronously; on arrival the controller
 * configures it, moves the camera to the last known location and emits true on onMapReadySubject.
 * Each camera idle pushes the visible region, zoom and target to a subject that observePosition
 * exposes debounced. Map calls need attach to have run and the map to be ready. detach clears the
 * flag and completes the ready subject, and the next attach creates a new one.
 */
package mobi.garlavel.map.clustering_exp

import android.location.Location
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import mobi.garlavel.map.GeoCriterion
import mobi.garlavel.map.MapPositionInfo

class NewMapController @Inject constructor(private val geoCriterion: GeoCriterion) {

    /**
     * Hot subject: subscribers only get positions published after they subscribe.
     */
    private val cameraUpdateSubject: PublishSubject<MapPositionInfo> = PublishSubject.create()
    private var mapReady: Boolean = false
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    lateinit var map: GoogleMap
        private set
    lateinit var onMapReadySubject: BehaviorSubject<Boolean>

    fun attach(mapView: MapView) {
        // A new subject is created on each attach because detach completes the previous one.
        onMapReadySubject = BehaviorSubject.create()
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(mapView.context)
        mapView.getMapAsync {
            onMapReady(it)
        }
    }

    fun showUserLocation(zoomLevel: Float? = null, animate: Boolean, failCallback: (() -> Unit)? = null) {
        // Before the map is ready this does nothing and failCallback is not called. failCallback
        // runs only when the last known location comes back null.
        if (mapReady) {
            fusedLocationClient.lastLocation
                .addOnSuccessListener { location: Location? ->
                    if (location == null) {
                        failCallback?.invoke()
                    } else {
                        moveCameraTo(animate, LatLng(location.latitude, location.longitude), zoomLevel
                            ?: DEFAULT_ZOOM)
                    }
                }
        }
    }

    /**
     * With the default 1000 ms, idle events 300 ms apart emit only the last one, 1000 ms after the
     * camera settles.
     */
    fun observePosition(delay: Long = 1000): Observable<MapPositionInfo> = cameraUpdateSubject.debounce(delay, TimeUnit.MILLISECONDS)

    fun detach() {
        mapReady = false
        onMapReadySubject.onComplete()
    }

    /**
     * Needs map, which is assigned in onMapReady. It reads the live camera rather than the last
     * published position.
     */
    fun getCurrentPositionInfo(): MapPositionInfo = MapPositionInfo(map.projection.visibleRegion, map.cameraPosition.zoom, map.cameraPosition.target)

    fun isReady() = mapReady

    private fun moveCameraTo(animate: Boolean, latLng: LatLng, zoomLevel: Float?) {
        if (!mapReady) return

        if (zoomLevel != null) {
            if (animate) {
                map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoomLevel))
            } else {
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoomLevel))
            }
        } else {
            if (animate) {
                map.animateCamera(CameraUpdateFactory.newLatLng(latLng))
            } else {
                map.moveCamera(CameraUpdateFactory.newLatLng(latLng))
            }
        }
    }

    /**
     * mapReady is set before showDefaultUserLocation because showUserLocation skips everything
     * while the flag is false. Subscribers get true only after setup and that request.
     */
    private fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        setupMap()
        mapReady = true
        showDefaultUserLocation()
        onMapReadySubject.onNext(true)
    }

    private fun setupMap() {
        with(map) {
            // The my-location layer is turned on only with geo permission, since the Maps SDK
            // throws a SecurityException otherwise.
            if (geoCriterion.hasGeoPermission()) {
                this.isMyLocationEnabled = true
            }
            setMinZoomPreference(MIN_ZOOM)
            uiSettings.apply {
                isRotateGesturesEnabled = false
            }
            setOnCameraIdleListener {
                publishPosition(map)
            }
            uiSettings.isMyLocationButtonEnabled = false
        }
    }

    private fun publishPosition(map: GoogleMap) {
        val projection = map.projection
        cameraUpdateSubject.onNext(MapPositionInfo(projection.visibleRegion, map.cameraPosition.zoom, map.cameraPosition.target))
    }

    private fun showDefaultUserLocation() {
        showUserLocation(animate = false)
    }


    companion object {

        const val DEFAULT_ZOOM = 15f
        const val MIN_ZOOM = 3.9f
    }
}
