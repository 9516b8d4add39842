package mobi.garlavel.analytics.answers

import javax.inject.Inject

/**
 * The app's own diagnostic events sent to the crash and analytics trackers.
 */
class CommonAnalytics @Inject constructor() {

    /**
     * The splash stayed too long; the step it waited for and whether its subscription was over.
     */
    fun logFrozenSplash(isSubscriptionFinished: Boolean, startupAction: String) {
        AnalyticsWrapper.log(
            Event("Splash_Frozen") {
                putBoolean("is_subscription_finished", isSubscriptionFinished)
                putString("startup_action", startupAction)
            }
        )
    }

    fun logLeaveSplash(startupAction: String) {
        AnalyticsWrapper.log(
            Event("Splash_Left") {
                putString("startup_action", startupAction)
            }
        )
    }

    fun logNotAdminUser() {
        AnalyticsWrapper.log("Not_Admin_User")
    }
}
