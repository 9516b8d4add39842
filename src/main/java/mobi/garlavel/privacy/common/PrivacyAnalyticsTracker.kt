/*
 * Forwards each privacy dialog event to InnerEventsTracker with a source tag that says where the
 * dialog was opened. The tag is worked out on every call from PrivacyScreenCriterion, which checks
 * whether the injected activity is ProfileSettingsActivity. In that activity the events carry
 * "settings", and in any other activity they carry "start".
 */
package mobi.garlavel.privacy.common

import javax.inject.Inject

import mobi.garlavel.analytics.inner.InnerEventsTracker

/**
 * The privacy dialogs' events; the source tells whether the dialog was asked at start or opened
 * from the settings.
 */
class PrivacyAnalyticsTracker @Inject constructor(
    private val innerEventsTracker: InnerEventsTracker,
    private val screenCriterion: PrivacyScreenCriterion
) {

    /**
     * A getter, not a stored value, so the criterion is read again for each event. Any activity
     * other than ProfileSettingsActivity counts as start.
     */
    private val source: String
        get() = if (screenCriterion.isSettings) SOURCE_SETTINGS else SOURCE_START

    /**
     * Each method passes the current source and returns whatever InnerEventsTracker returns, since
     * these are expression bodies.
     */
    fun trackGDPRConsentDialogViewed() = innerEventsTracker.trackGDPRConsentDialogViewed(source)

    fun trackGDPRAccepted() = innerEventsTracker.trackGDPRAccepted(source)

    fun trackGDPRNotAccepted() = innerEventsTracker.trackGDPRNotAccepted(source)

    fun trackGDPRCustomAccepted() = innerEventsTracker.trackGDPRCustomAccepted(source)

    fun trackGDPRCustomizeTapped() = innerEventsTracker.trackGDPRCustomizeTapped(source)

    fun trackGDPRPreferenceReset() = innerEventsTracker.trackGDPRPreferenceReset(source)

    fun trackGDPRToggleEnabled() = innerEventsTracker.trackGDPRToggleEnabled(source)

    fun trackGDPRToggleDisabled() = innerEventsTracker.trackGDPRToggleDisabled(source)

    fun trackCCPAViewed() = innerEventsTracker.trackCCPAViewed(source)

    fun trackCCPAAccepted() = innerEventsTracker.trackCCPAAccepted(source)

    fun trackCCPANotAccepted() = innerEventsTracker.trackCCPANotAccepted(source)

    fun trackLGDPViewed() = innerEventsTracker.trackLGDPViewed(source)

    fun trackLGDPAccepted() = innerEventsTracker.trackLGDPAccepted(source)

    fun trackLGDPNotAccepted() = innerEventsTracker.trackLGDPNotAccepted(source)

    fun trackPrivacyViewed() = innerEventsTracker.trackPrivacyViewed(source)

    fun trackPrivacyAccepted() = innerEventsTracker.trackPrivacyAccepted(source)

    fun trackPrivacyNotAccepted() = innerEventsTracker.trackPrivacyNotAccepted(source)

    private companion object {
        // These two strings are the only source values the tracker sends, so changing one changes
        // what every event from that screen reports.
        const val SOURCE_START = "start"
        const val SOURCE_SETTINGS = "settings"
    }
}
