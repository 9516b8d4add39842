/*
 * Keeps the last known location for the whole app and returns it only while geo permission is
 * granted; the stored value is kept through a revoked permission until clear is called.
 */
package mobi.garlavel.map

import android.location.Location
import androidx.annotation.MainThread
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LastGeoLocationHolder @Inject constructor(private val geoCriterion: GeoCriterion) {
    private var storedLocation: Location? = null

    val lastLocation: Location?
        get() = if (geoCriterion.hasGeoPermission()) {
            storedLocation
        } else { null }

    @MainThread
    fun updateLocation(location: Location) {
        storedLocation = location
    }

    @MainThread
    fun clear() {
        storedLocation = null
    }
}
