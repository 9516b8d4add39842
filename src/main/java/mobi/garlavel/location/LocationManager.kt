package mobi.garlavel.location

import android.content.Context

import javax.inject.Inject
import javax.inject.Singleton

/**
 * The app's access to the device location settings.
 */
@Singleton
class LocationManager @Inject constructor(private val context: Context) {

    private val systemLocationManager: android.location.LocationManager?
        get() = context.getSystemService(Context.LOCATION_SERVICE) as android.location.LocationManager?

    /**
     * True when GPS or the network provider is on. A provider that cannot be asked counts as off.
     */
    fun isLocationEnabled(): Boolean {
        val manager = systemLocationManager ?: return false
        return isProviderEnabled(manager, android.location.LocationManager.GPS_PROVIDER) ||
            isProviderEnabled(manager, android.location.LocationManager.NETWORK_PROVIDER)
    }

    private fun isProviderEnabled(manager: android.location.LocationManager, provider: String): Boolean =
        try {
            manager.isProviderEnabled(provider)
        } catch (e: Exception) {
            false
        }
}
