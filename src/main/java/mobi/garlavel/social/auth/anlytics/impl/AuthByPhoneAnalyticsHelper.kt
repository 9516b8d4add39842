/*
 * Records the first phone-registration typing event and the first invalid-field error event for
 * each helper instance, tagging both with the reason from AuthReasonProvider. Each boolean flag
 * latches on its first call, so later keystrokes or errors send nothing more.
 */
package mobi.garlavel.social.auth.anlytics.impl

import mobi.garlavel.analytics.inner.InnerStat
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.social.auth.anlytics.AuthReasonProvider
import javax.inject.Inject

@FragmentScope
class AuthByPhoneAnalyticsHelper @Inject constructor(
        private val innerStat: InnerStat,
        private val authReasonProvider: AuthReasonProvider,
) {
    /**
     * Neither flag is ever reset, so a new instance is needed to report again.
     */
    private var typingTracked = false
    private var errorTracked = false

    fun trackTyping() {
        if (!typingTracked) {
            typingTracked = true
            innerStat.trackRegistrationTypeInStarted("phone", authReasonProvider.authReason)
        }
    }

    fun trackErrorOnField() {
        if (!errorTracked) {
            errorTracked = true
            innerStat.trackRegistrationErrorViewed("phone", "invalid", authReasonProvider.authReason)
        }
    }

}
