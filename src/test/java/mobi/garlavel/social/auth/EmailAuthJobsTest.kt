package mobi.garlavel.social.auth

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import co.`milavia`.auth.entities.AuthInfo
import co.`milavia`.auth.validation.FieldNotAvailableException
import co.`milavia`.auth.validation.RemoteSocialValueValidator
import co.`milavia`.auth.type.AuthSystem
import java.util.concurrent.TimeUnit
import mobi.garlavel.R
import mobi.garlavel.main.MenuActivity
import mobi.garlavel.main.menu.MainMenuItem
import mobi.garlavel.main.menu.regular.MenuController
import mobi.garlavel.profile.EmailActionActivity
import mobi.garlavel.profile.settings.common.EditEmailActivity
import mobi.garlavel.profile.settings.mvi.utils.contracts.EditEmailContract
import mobi.garlavel.rest.retrofit.GarlaVelOAuthRequest
import mobi.garlavel.rest.retrofit.GarlaVelRestRequestRx
import mobi.garlavel.social.auth.login.GarlaVelLoginController
import mobi.garlavel.social.auth.login.email.reset.EmailPasswordResetActivity
import mobi.garlavel.social.auth.login.social.SocialFragmentLoginView
import mobi.garlavel.social.auth.login.social.SocialLoginSessionUpdateInteractor
import mobi.garlavel.social.auth.logout.FragmentLogoutView
import mobi.garlavel.social.auth.register.email.EmailRegisterInteractor
import mobi.garlavel.testing.AppBackend
import mobi.garlavel.testing.GraphApplication
import mobi.garlavel.view.MultifunctionalEditText
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper

/**
 * E-mail sign-up and log-in through the app's auth classes, a social sign-in, password reset and
 * e-mail change, and log-out from my profile, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = GraphApplication::class)
class EmailAuthJobsTest {

    private val app = AppBackend()
    private val context = RuntimeEnvironment.getApplication()
    private val sessions = app.sessionManager()
    private val oauth = GarlaVelOAuthRequest(app.retrofit)

    @After
    fun stop() = app.stop()

    private fun logIn(email: String, password: String) =
        GarlaVelLoginController(SocialLoginSessionUpdateInteractor(sessions), context, oauth)
            .silentLoginWith(AuthInfo(AuthSystem.EMAIL).also { it.email = email; it.password = password })

    private fun signUp(nick: String, email: String, password: String) =
        EmailRegisterInteractor(sessions, RemoteSocialValueValidator(), GarlaVelRestRequestRx.Users::checkNick, GarlaVelRestRequestRx.Users::checkMail)
            .performRegister(AuthInfo(AuthSystem.EMAIL).also { it.nick = nick; it.email = email; it.password = password }, false)

    /** On the auth screen's e-mail pages a new account signs up, then logs in; its session holds the account. */
    @Test
    fun signUpThenLogIn() {
        val signUp = emailAuthScreen()
        signUp.get().findViewById<View>(R.id.signUpButton).performClick()
        val page = signUp.get().findViewById<View>(R.id.newAuthSignUpRoot)
        page.findViewById<MultifunctionalEditText>(R.id.usernameLayout).setText("mia_cat")
        page.findViewById<MultifunctionalEditText>(R.id.emailLayout).setText("mia@example.org")
        page.findViewById<MultifunctionalEditText>(R.id.passwordLayout).setText("mia-pass-1")
        page.findViewById<CheckBox>(R.id.termsAcceptanceCheckBox).isChecked = true
        tapWhenEnabled(signUp, page.findViewById(R.id.signupButton))
        sessions.authSession.clear()

        val logIn = emailAuthScreen()
        val loginPage = logIn.get().findViewById<View>(R.id.clRootView)
        loginPage.findViewById<MultifunctionalEditText>(R.id.usernameLayout).setText("mia@example.org")
        loginPage.findViewById<MultifunctionalEditText>(R.id.passwordLayout).setText("mia-pass-1")
        tapWhenEnabled(logIn, loginPage.findViewById(R.id.loginButton))
        assertTrue(sessions.isUserLoggedIn)
        assertEquals("mia_cat", sessions.authSession.nick)
        assertEquals("mia@example.org", GarlaVelRestRequestRx.Account.get().blockingFirst().data.email)
    }

    /** A nick changed just before the tap is the one the new account gets. */
    @Test
    fun changedNickIsSignedUp() {
        val signUp = emailAuthScreen()
        signUp.get().findViewById<View>(R.id.signUpButton).performClick()
        val page = signUp.get().findViewById<View>(R.id.newAuthSignUpRoot)
        val nick = page.findViewById<MultifunctionalEditText>(R.id.usernameLayout)
        nick.setText("ada_cat")
        page.findViewById<MultifunctionalEditText>(R.id.emailLayout).setText("ada@example.org")
        page.findViewById<MultifunctionalEditText>(R.id.passwordLayout).setText("ada-pass-1")
        page.findViewById<CheckBox>(R.id.termsAcceptanceCheckBox).isChecked = true
        val button = page.findViewById<View>(R.id.signupButton)
        app.waitFor { button.isEnabled }
        nick.setText("ada_owl")
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        tapWhenEnabled(signUp, button)
        assertEquals("ada_owl", sessions.authSession.nick)
    }

    /** The auth screen as the app opens it, after the user chose e-mail. */
    private fun emailAuthScreen(): ActivityController<AuthActivity> {
        val screen = Robolectric.buildActivity(AuthActivity::class.java, AuthActivity.createAuthIntent(context, "test")).setup()
        screen.get().findViewById<View>(R.id.bContinueWithEmail).performClick()
        ShadowLooper.idleMainLooper()
        return screen
    }

    /** Taps the button once the screen's checks enable it; the screen closes when the account is in. */
    private fun tapWhenEnabled(screen: ActivityController<AuthActivity>, button: View) {
        app.waitFor { button.isEnabled }
        button.performClick()
        app.waitFor { screen.get().isFinishing }
        screen.pause().stop().destroy()
    }

    /** A social sign-in still running when the auth screen is recreated runs on the new screen, which closes when it ends (the stand-in answers "cancelled"). */
    @Test
    fun socialSignInOnRecreatedScreen() {
        val screen = Robolectric.buildActivity(AuthActivity::class.java, AuthActivity.createAuthIntent(context, "test")).setup()
        screen.get().findViewById<View>(R.id.bContinueWithGoogle).performClick()
        showBeforeAnswer<SocialFragmentLoginView>(screen)
        screen.recreate()
        app.waitFor { topScreen(screen) !is SocialFragmentLoginView }
        screen.pause().stop().destroy()
    }

    private fun topScreen(screen: ActivityController<out FragmentActivity>) =
        screen.get().supportFragmentManager.findFragmentById(R.id.fragmentFrame)

    /** Runs the main looper task by task until a [T] is the top screen, so that what it started has not answered yet. */
    private inline fun <reified T> showBeforeAnswer(screen: ActivityController<out FragmentActivity>) {
        repeat(1000) { if (topScreen(screen) !is T) shadowOf(Looper.getMainLooper()).runOneTask() }
        assertTrue(topScreen(screen) is T)
    }

    /** A taken nick or e-mail stops the sign-up; a wrong password starts no session. */
    @Test
    fun takenNickOrEmailAndWrongPasswordAreRefused() {
        signUp("lena", "new@example.org", "new-pass-1").test().awaitDone(5, TimeUnit.SECONDS).assertError(FieldNotAvailableException::class.java)
        signUp("newbie", "omar@example.org", "new-pass-1").test().awaitDone(5, TimeUnit.SECONDS).assertError(FieldNotAvailableException::class.java)
        assertTrue(runCatching { logIn("new@example.org", "new-pass-1").blockingFirst() }.isFailure)
        assertTrue(runCatching { logIn("lena@example.org", "wrong").blockingFirst() }.isFailure)
        assertFalse(sessions.isUserLoggedIn)
    }

    /** The reset screen, opened from the login screen with what was typed there, asks a reset for the address typed in it. */
    @Test
    fun passwordResetScreen() {
        val intent = Intent(context, EmailPasswordResetActivity::class.java).putExtra(EmailActionActivity.EMAIL_RESET_PASSWORD_EXTRA, "omar")
        val screen = Robolectric.buildActivity(EmailPasswordResetActivity::class.java, intent).setup().get()
        typeAndTap(screen, "omar@example.org")
        app.waitFor { screen.isFinishing }
        assertEquals(1, app.store.passwordResetsOf("omar@example.org"))
    }

    /** A reset asked just before the screen is recreated (e.g. turned) closes the new screen. */
    @Test
    fun passwordResetClosesRecreatedScreen() {
        val intent = Intent(context, EmailPasswordResetActivity::class.java).putExtra(EmailActionActivity.EMAIL_RESET_PASSWORD_EXTRA, "omar")
        val screen = Robolectric.buildActivity(EmailPasswordResetActivity::class.java, intent).setup()
        typeAndTap(screen.get(), "omar@example.org")
        screen.recreate()
        app.waitFor { screen.get().isFinishing }
        assertEquals(1, app.store.passwordResetsOf("omar@example.org"))
    }

    /** The e-mail change screen tells a taken address is in use and saves a free one, which then waits for confirmation. */
    @Test
    fun emailChangeScreen() {
        logIn("omar@example.org", "omar-pass-1").blockingFirst()
        val intent = EditEmailContract().createIntent(context, "omar@example.org")
        val screen = Robolectric.buildActivity(EditEmailActivity::class.java, intent).setup().get()
        val action = typeAndTap(screen, "kai@example.org")
        val inUse = screen.getString(R.string.profile_settings_set_email_already_use_error_android)
        app.waitFor { screen.findViewById<TextView>(R.id.snackbar_text)?.text == inUse }
        assertTrue(action.isEnabled)
        assertFalse(screen.isFinishing)

        typeAndTap(screen, "omar.new@example.org")
        app.waitFor { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals("omar.new@example.org", AuthSessionManager.getSession().email)
        val account = GarlaVelRestRequestRx.Account.get().blockingFirst().data
        assertEquals("omar.new@example.org", account.email)
        assertFalse(account.is_verified)
        GarlaVelRestRequestRx.Account.confirmEmail().blockingFirst()
        assertTrue(GarlaVelRestRequestRx.Account.get().blockingFirst().data.is_verified)
    }

    /** Types into the screen's e-mail field, waits for the check to enable the action, and taps it. */
    private fun typeAndTap(screen: EmailActionActivity, email: String): View {
        screen.findViewById<MultifunctionalEditText>(R.id.email).setText(email)
        val action = screen.findViewById<View>(R.id.action_view)
        app.waitFor { action.isEnabled }
        action.performClick()
        return action
    }

    /** Log-out, chosen in my profile's menu and confirmed, revokes the token at the backend and clears the app's session. */
    @Test
    fun logOut() {
        val menu = loggedInProfile()
        val token = sessions.authSession.accessToken
        try {
            confirmLogOut(menu)
            app.waitFor { !sessions.isUserLoggedIn }
        } finally {
            menu.pause().stop().destroy()
        }
        val withOldToken = Request.Builder().url(app.backend.host() + "/v4/account").header("Authorization", "Bearer $token").build()
        assertEquals(401, OkHttpClient().newCall(withOldToken).execute().use { it.code })
    }

    /** A log-out still running when the screen is recreated runs on the new screen and clears the session. */
    @Test
    fun logOutOnRecreatedScreen() {
        val menu = loggedInProfile()
        try {
            confirmLogOut(menu)
            showBeforeAnswer<FragmentLogoutView>(menu)
            menu.recreate()
            app.waitFor { !sessions.isUserLoggedIn }
        } finally {
            menu.pause().stop().destroy()
        }
    }

    private fun loggedInProfile(): ActivityController<MenuActivity> {
        logIn("kai@example.org", "kai-pass-1").blockingFirst()
        val intent = Intent(context, MenuActivity::class.java).putExtra(MenuController.INTENT_START_FRAGMENT, MainMenuItem.MY_PROFILE)
        return Robolectric.buildActivity(MenuActivity::class.java, intent).setup()
    }

    /** Chooses log-out in my profile's menu and confirms it. */
    private fun confirmLogOut(menu: ActivityController<MenuActivity>) {
        topScreen(menu)!!.onOptionsItemSelected(RoboMenuItem(R.id.profileLogout))
        ShadowLooper.idleMainLooper()
        val confirm = menu.get().supportFragmentManager.findFragmentByTag("logout") as DialogFragment
        (confirm.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }
}
