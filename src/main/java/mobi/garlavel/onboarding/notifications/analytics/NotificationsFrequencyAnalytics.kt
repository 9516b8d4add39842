package mobi.garlavel.onboarding.notifications.analytics

/**
 * Events of the onboarding's notification steps: the frequency choice and the push permission.
 */
interface NotificationsFrequencyAnalytics {
    fun featureIsLaunched()

    fun highNotificationsFrequencyIsChosen()

    fun lowNotificationsFrequencyIsChosen()

    fun mediumNotificationsFrequencyIsChosen()

    fun notificationsArePermitted()

    fun notificationsAreProhibited()

    fun notificationsPermissionIsRequested()
}
