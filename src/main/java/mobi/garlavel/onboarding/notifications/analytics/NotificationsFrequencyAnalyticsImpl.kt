/*
 * Maps each notifications-frequency onboarding event to one call on the inner events tracker. The
 * three permission events all carry the ONBOARDING permission type.
 */
package mobi.garlavel.onboarding.notifications.analytics

import javax.inject.Inject

import mobi.garlavel.analytics.inner.InnerAnalytic
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.analytics.inner.json.properties.PushPermissionProperties

class NotificationsFrequencyAnalyticsImpl @Inject constructor(private val innerAnalytics: InnerAnalytic) : NotificationsFrequencyAnalytics {

    override fun featureIsLaunched() {
        // Screen identifier sent with the generic onboarding-viewed event.
        innerEventTracker.trackOnboardingViewed("notification_frequency")
    }

    override fun highNotificationsFrequencyIsChosen() {
        innerEventTracker.trackNotificationHighTapped()
    }

    override fun lowNotificationsFrequencyIsChosen() {
        innerEventTracker.trackNotificationLowTapped()
    }

    override fun mediumNotificationsFrequencyIsChosen() {
        innerEventTracker.trackNotificationMediumTapped()
    }

    override fun notificationsArePermitted() {
        innerEventTracker.trackPushPermissionGranted(PushPermissionProperties.Permission.Type.ONBOARDING)
    }

    override fun notificationsAreProhibited() {
        innerEventTracker.trackPushPermissionFailed(PushPermissionProperties.Permission.Type.ONBOARDING)
    }

    override fun notificationsPermissionIsRequested() {
        innerEventTracker.trackPushPermissionViewed(PushPermissionProperties.Permission.Type.ONBOARDING)
    }

    /**
     * Fetched from innerAnalytics on every call instead of held in a field, so each event goes to
     * whatever tracker innerEvents() returns at that moment.
     */
    private val innerEventTracker: InnerEventsTracker get() = innerAnalytics.innerEvents()

    companion object
}
