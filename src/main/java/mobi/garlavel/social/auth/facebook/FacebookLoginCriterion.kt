package mobi.garlavel.social.auth.facebook

import javax.inject.Inject
import mobi.garlavel.app.prefs.Prefs
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.auth.FacebookAuthCriterion
import mobi.garlavel.social.auth.AuthSessionManager

/**
 * Whether onboarding offers the Facebook log-in step: Facebook sign-in is available, nobody is
 * signed in, and the step was not completed or skipped before.
 */
class FacebookLoginCriterion @Inject constructor(
    private val prefs: Prefs,
    private val facebookAuthCriterion: FacebookAuthCriterion,
    private val authSessionManager: AuthSessionManager,
    private val experimentsHelper: GarlaVelAppExperimentsHelper
) {

    fun shouldShowFacebookLogin(): Boolean =
        facebookAuthCriterion.isFacebookAuthEnabled &&
                !authSessionManager.isUserLoggedIn &&
                !prefs.getBoolean(Prefs.FACEBOOK_LOGIN_COMPLETED, false)
}
