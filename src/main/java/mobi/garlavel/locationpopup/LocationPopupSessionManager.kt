package mobi.garlavel.locationpopup

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Whether the location permission popup was shown in this run of the app: it shows at most once
 * a session.
 */
@Singleton
class LocationPopupSessionManager @Inject constructor() {

    @Volatile
    var wasShownInSession: Boolean = false
        private set

    fun onPopupShown() {
        wasShownInSession = true
    }
}
