/*
 * Gathers the map and location analytics events behind one singleton; every method passes its
 * arguments straight to the inner events tracker.
 */
package mobi.garlavel.map

import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.analytics.inner.InnerEventsTracker

/**
 * The map and location events of the inner analytics.
 */
@Singleton
class GeoAnalyticsManager @Inject constructor(
    private val innerEventsTracker: InnerEventsTracker
) {

    /**
     * Both switching on and switching off are reported, with the flag passed on as given.
     */
    fun trackGeoEnabled(enabled: Boolean) {
        innerEventsTracker.trackGeoEnabled(enabled)
    }

    fun trackMapOpened() {
        innerEventsTracker.trackMapOpened()
    }

    /**
     * [userId] is null for an anonymous user.
     */
    fun trackMapUserTapped(userId: String? = null) {
        // Calling with no argument reports the tap as an anonymous user's.
        innerEventsTracker.trackMapUserTapped(userId)
    }

    fun trackMapGeoPermissionViewed() {
        innerEventsTracker.trackMapGeoPermissionViewed()
    }

    fun trackMapGeoPermissionGranted() {
        innerEventsTracker.trackMapGeoPermissionGranted()
    }

    fun trackMapGeoPermissionFailed() {
        innerEventsTracker.trackMapGeoPermissionFailed()
    }

    /**
     * Reported under the tracker's map onboarding event.
     */
    fun trackOnboardingScreenViewed(screenName: String) {
        innerEventsTracker.trackMapOnboardingScreenViewed(screenName)
    }
}
