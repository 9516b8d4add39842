package mobi.garlavel.captcha

import android.app.Activity
import android.content.Intent
import android.view.View
import android.webkit.WebView
import java.util.concurrent.Executors
import java.util.concurrent.Future
import mobi.garlavel.R
import mobi.garlavel.app.start.AppInitWatcher
import mobi.garlavel.captcha.presentation.activity.DialogCaptchaActivity
import mobi.garlavel.social.auth.AuthActivity
import mobi.garlavel.testing.AppBackend
import mobi.garlavel.testing.GraphApplication
import okhttp3.FormBody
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// A request the backend answers with a captcha opens the captcha page; once it is solved the request goes through.
@RunWith(RobolectricTestRunner::class)
@Config(application = GraphApplication::class)
class CaptchaJobTest {

    private val app = AppBackend()
    private val pool = Executors.newSingleThreadExecutor()
    private val screen = Robolectric.buildActivity(AuthActivity::class.java)

    @After
    fun stop() {
        // The screen leaves as on a device: the process-wide navigation then lets go of it.
        screen.pause().stop().destroy()
        pool.shutdownNow()
        app.stop()
    }

    /** Three wrong passwords, then the right one on a network thread, from the resumed sign-in screen; returns the captcha screen the app opens. */
    private fun signInAskedForCaptcha(): Pair<Future<Result<String>>, ActivityController<DialogCaptchaActivity>> {
        AppInitWatcher.onAppInited()
        val auth = screen.setup().get()
        repeat(3) { assertTrue(runCatching { app.signIn("lena@example.org", "nope") }.isFailure) }
        val signIn = pool.submit<Result<String>> { runCatching { app.signIn("lena@example.org", "lena-pass-1") } }
        var opened: Intent? = null
        app.waitFor { opened = shadowOf(auth).nextStartedActivityForResult?.intent; opened != null }
        assertEquals(DialogCaptchaActivity::class.java.name, opened!!.component!!.className)
        return signIn to Robolectric.buildActivity(DialogCaptchaActivity::class.java, opened).setup()
    }

    @Test
    fun solvedCaptchaLetsTheSignInThrough() {
        val (signIn, captcha) = signInAskedForCaptcha()
        val browser = captcha.get().findViewById<WebView>(R.id.browser)
        val page = shadowOf(browser).lastLoadedUrl
        // The user reads the number on the page and sends it; the page then goes to the app's "solved" address.
        val http = OkHttpClient.Builder().followRedirects(false).build()
        val code = http.newCall(Request.Builder().url(page).build()).execute().body!!.string().substringAfter("Type ").substringBefore("<")
        val solved = http.newCall(Request.Builder().url(page).post(FormBody.Builder().add("answer", code).build()).build()).execute().header("Location")!!
        assertTrue(shadowOf(browser).webViewClient.shouldOverrideUrlLoading(browser, solved))
        assertTrue(captcha.get().isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(captcha.get()).resultCode)
        captcha.pause().stop().destroy()

        app.waitFor { signIn.isDone }
        assertEquals(app.sessionManager().authSession.uid, signIn.get().getOrThrow())
    }

    @Test
    fun cancelledCaptchaStopsTheSignIn() {
        val (signIn, captcha) = signInAskedForCaptcha()
        captcha.get().findViewById<View>(R.id.root).performClick()
        assertTrue(captcha.get().isFinishing)
        captcha.pause().stop().destroy()

        app.waitFor { signIn.isDone }
        assertTrue(signIn.get().isFailure)
        assertFalse(app.sessionManager().isUserLoggedIn)
    }
}
