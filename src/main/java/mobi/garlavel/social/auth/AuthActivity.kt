/*
 * Hosts the authentication flow. On first creation it opens the social auth home screen through
 * the root navigation controller, then pauses and resumes that controller along with the activity.
 * It reports viewed and closed analytics events, using the reason carried in the launching intent.
 * Back presses go to the controller's exit, not the default handling. The companion builds the
 * launch intent from the reason and optional callback params.
 */
package mobi.garlavel.social.auth

import android.content.Context
import android.content.Intent
import android.os.Bundle
import co.`milavia`.bricks.utils.bundle.createBundle
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.analytics.inner.InnerAnalytic
import mobi.garlavel.app.GarlaVelActivity
import mobi.garlavel.app.Navigator
import mobi.garlavel.main.menu.navigation.RootNavigationController
import mobi.garlavel.social.auth.anlytics.AuthReasonUtils

class AuthActivity : GarlaVelActivity() {

    @Inject
    lateinit var innerAnalytic: InnerAnalytic

    @Inject
    lateinit var rootNavigationController: RootNavigationController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_auth)
        // Skipped on recreation, so restored fragments are not pushed a second time.
        if (savedInstanceState == null) {
            rootNavigationController.navigateTo("mobi.garlavel.social.auth.home.social.SocialAuthHomeFragment")
        }
    }

    override fun onDestroy() {
        // Runs on every destroy, so an activity recreation also records a closed event.
        innerAnalytic.innerEvents().trackRegistrationClosed(AuthReasonUtils.getReasonFromIntent(intent))
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        rootNavigationController.resume()
    }

    override fun onPause() {
        rootNavigationController.pause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        rootNavigationController.resume()
        innerAnalytic.innerEvents().trackRegistrationViewed(AuthReasonUtils.getReasonFromIntent(intent))

    }

    /**
     * Returning true marks the back press as consumed; leaving the flow is up to the controller's
     * exit.
     */
    override fun handleBackPress(): Boolean {
        rootNavigationController.exit()
        return true
    }

    companion object {

        const val INTENT_CALLBACK_PARAMS = "intent.callback.params"
        const val AUTH_REASON = "mobi.garlavel.social.auth.AuthActivity.AUTH_REASON"

        /**
         * JvmOverloads gives Java callers a three-argument form without params.
         */
        @JvmOverloads
        @JvmStatic
        fun createAuthIntent(context: Context, reason: String, params: Bundle? = null): Intent {
            return Navigator.navigateToAuth(
                context,
                createBundle {
                    set(AUTH_REASON, reason)
                    params?.let { set(INTENT_CALLBACK_PARAMS, it) }
                }
            )
        }
    }
}
