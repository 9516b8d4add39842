package mobi.garlavel.profile.settings.common.analytics

import javax.inject.Inject
import mobi.garlavel.analytics.inner.InnerEventsTracker

/**
 * Tracks the password reset taps of the settings and of the reset screen.
 */
class PasswordResetAnalyticsManager @Inject constructor(private val innerEventsTracker: InnerEventsTracker) {

    /**
     * openedFrom names the screen the settings were opened from; it goes out as the event's custom
     * property.
     */
    fun trackPasswordResetTapped(userId: String, openedFrom: String?) {
        innerEventsTracker.trackPasswordResetTapped(userId, openedFrom.orEmpty())
    }
}
