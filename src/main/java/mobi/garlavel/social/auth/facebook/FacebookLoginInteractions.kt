package mobi.garlavel.social.auth.facebook

import co.`milavia`.auth.type.AuthSystem
import javax.inject.Inject
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.app.prefs.Prefs
import mobi.garlavel.onboarding.main.OnboardingScreenInteractions
import mobi.garlavel.social.auth.home.AuthController

/**
 * What the onboarding Facebook log-in step does: opens the Facebook log-in, and once the user has
 * logged in or skipped, records the step as done and moves onboarding on.
 */
class FacebookLoginInteractions @Inject constructor(
    private val authController: AuthController,
    private val onboardingInteractions: OnboardingScreenInteractions,
    private val innerEventsTracker: InnerEventsTracker,
    private val prefs: Prefs
) {

    fun goToLogin() {
        authController.goToLogin(AuthSystem.FACEBOOK)
    }

    fun loginCompleted() {
        prefs.putBoolean(Prefs.FACEBOOK_LOGIN_COMPLETED, true)
        onboardingInteractions.screenCompleted()
    }
}
