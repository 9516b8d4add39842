package mobi.garlavel.social.auth

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import co.`milavia`.auth.entities.AuthInfo
import co.`milavia`.auth.validation.FieldNotAvailableException
import co.`milavia`.auth.validation.RemoteSocialValueValidator
import co.`milavia`.auth.type.AuthSystem
import com.google.gson.Gson
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import mobi.garlavel.profile.settings.mvi.data.OwnProfileRepository2Impl
import mobi.garlavel.rest.retrofit.GarlaVelOAuthRequest
import mobi.garlavel.rest.retrofit.GarlaVelRestRequest
import mobi.garlavel.rest.retrofit.GarlaVelRestRequestRx
import mobi.garlavel.social.auth.login.GarlaVelLoginController
import mobi.garlavel.social.auth.login.social.SocialLoginSessionUpdateInteractor
import mobi.garlavel.social.auth.register.email.EmailRegisterInteractor
import mobi.garlavel.social.auth.logout.GarlaVelLogoutController
import mobi.garlavel.social.auth.logout.ILogoutView
import mobi.garlavel.social.auth.logout.LifecycleLogoutPresenter
import mobi.garlavel.social.auth.logout.email.EmailLogoutInteractor
import mobi.garlavel.social.auth.logout.util.CommonLogoutActions
import mobi.garlavel.app.prefs.Prefs
import mobi.garlavel.testing.AppBackend
import mobi.garlavel.testing.GraphApplication
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment

/**
 * Jobs 36-38: e-mail sign-up and log-in through the app's auth classes, password reset and e-mail
 * change, and log-out, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = GraphApplication::class)
class EmailAuthJobsTest {

    private val app = AppBackend()
    private val rest = app.retrofit.rest.value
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

    /** Job 36: a new account signs up by e-mail, then logs in; its session holds the account. */
    @Test
    fun signUpThenLogIn() {
        signUp("mia", "mia@example.org", "mia-pass-1").blockingFirst()
        logIn("mia@example.org", "mia-pass-1").blockingFirst()
        assertTrue(sessions.isUserLoggedIn)
        assertEquals("mia", sessions.authSession.nick)
        assertEquals("mia@example.org", GarlaVelRestRequestRx.Account.get().blockingFirst().data.email)
    }

    /** Job 36: a taken nick or e-mail stops the sign-up; a wrong password starts no session. */
    @Test
    fun takenNickOrEmailAndWrongPasswordAreRefused() {
        signUp("lena", "new@example.org", "new-pass-1").test().awaitDone(5, TimeUnit.SECONDS).assertError(FieldNotAvailableException::class.java)
        signUp("newbie", "omar@example.org", "new-pass-1").test().awaitDone(5, TimeUnit.SECONDS).assertError(FieldNotAvailableException::class.java)
        assertTrue(runCatching { logIn("new@example.org", "new-pass-1").blockingFirst() }.isFailure)
        assertTrue(runCatching { logIn("lena@example.org", "wrong").blockingFirst() }.isFailure)
        assertFalse(sessions.isUserLoggedIn)
    }

    /** Job 37: a reset is sent only for a known e-mail; a changed e-mail is taken only when free and waits for confirmation. */
    @Test
    fun passwordResetAndEmailChange() = runBlocking {
        fun reset(email: String) = app.await<Void> { s, cb -> GarlaVelRestRequest.Account.passwordChangeRequest(s, "reset_password", email, cb) }.status
        assertEquals(200, reset("omar@example.org"))
        assertEquals(404, reset("nobody@example.org"))

        logIn("omar@example.org", "omar-pass-1").blockingFirst()
        fun change(email: String) = app.await<Void> { s, cb -> GarlaVelRestRequest.Account.emailPutRequest(s, "dialog.change_email", email, cb) }.status
        assertEquals(400, change("kai@example.org"))
        assertEquals(200, change("omar.new@example.org"))
        val profile = OwnProfileRepository2Impl(rest)
        assertEquals("omar.new@example.org", profile.fetchProfile().email)
        assertFalse(profile.fetchProfile().is_verified)
        GarlaVelRestRequestRx.Account.confirmEmail().blockingFirst()
        assertTrue(profile.fetchProfile().is_verified)
    }

    /** Job 38: log-out revokes the token at the backend and clears the app's session. */
    @Test
    fun logOut() {
        logIn("kai@example.org", "kai-pass-1").blockingFirst()
        val token = sessions.authSession.accessToken
        val actions = CommonLogoutActions(context, Gson(), sessions, oauth)
        val controller = GarlaVelLogoutController()
        val done = controller.observe().test()
        val owner = object : LifecycleOwner {
            override val lifecycle = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        }
        val view = object : ILogoutView {
            override fun showLogoutProgress() {}
            override fun hideLogoutProgress() {}
            override fun showLogoutError(message: String) {}
            override fun close() {}
        }
        LifecycleLogoutPresenter(controller, view, EmailLogoutInteractor(actions::logoutGarlaVel), sessions, Prefs.instance(), owner.lifecycle)
            .performLogout()
        app.waitFor { done.valueCount() == 1 }
        assertFalse(sessions.isUserLoggedIn)
        val withOldToken = Request.Builder().url(app.backend.host() + "/v4/account").header("Authorization", "Bearer $token").build()
        assertEquals(401, OkHttpClient().newCall(withOldToken).execute().use { it.code })
    }
}
