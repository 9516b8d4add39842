/*
 * Robolectric tests that set the device user's serial number, start the test backend and create
 * whichever activity the package's launch intent names, then check the admin decision that
 * activity reads. A non-owner serial gives a non-admin result, an API endpoint not built from the
 * backend's host, and a blocked screen that shows the not-admin message. Serial 0 gives admin and
 * the backend's host followed by /v4/. The @After hook stops whichever backend the test created.
 */
package mobi.garlavel.admin

import android.content.Context
import android.os.Process
import android.os.UserManager
import android.view.ViewGroup
import android.widget.TextView
import mobi.garlavel.R
import mobi.garlavel.app.Navigator
import mobi.garlavel.splash.SplashActivity
import mobi.garlavel.testing.AppBackend
import mobi.garlavel.testing.GraphApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A device user who is not the owner gets the blocked screen from the splash, and no API. */
@RunWith(RobolectricTestRunner::class)
@Config(application = GraphApplication::class)
class NotAdminJobTest {

    private var app: AppBackend? = null

    @After
    fun stop() { app?.stop() }

    /** Sets the device user (serial 0 is the owner), starts the app's graph and creates the launcher's splash. */
    private fun splashFor(userSerial: Long): SplashActivity {
        val context = RuntimeEnvironment.getApplication()
        shadowOf(context.getSystemService(Context.USER_SERVICE) as UserManager)
            .setSerialNumberForUser(Process.myUserHandle(), userSerial)
        app = AppBackend()
        // The launcher activity is looked up from the package rather than named in the test, and
        // then cast to SplashActivity.
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<SplashActivity>, launch).create().get()
    }

    @Test
    fun notOwnerIsBlocked() {
        val splash = splashFor(10)
        assertFalse(splash.notAdminCriterion.get().isAdmin())
        // Expects the fixed endpoint string, not one built from the test backend's host.
        assertEquals("https://localhost.co/v4/", app!!.component.serverEndpoints.apiEndpoint())
        // The screen the splash then opens for this user.
        val blocked = Robolectric.buildActivity(NotAdminActivity::class.java, Navigator.navigateToNonAdminActivity(splash)).setup().get()
        // Takes the first child of the first view in the content frame, so the message must stay
        // the first child of the layout's root group.
        val layout = blocked.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        assertEquals(blocked.getString(R.string.not_admin_message), (layout.getChildAt(0) as TextView).text.toString())
    }

    @Test
    fun ownerUsesTheApi() {
        val splash = splashFor(0)
        assertTrue(splash.notAdminCriterion.get().isAdmin())
        assertEquals("${app!!.backend.host()}/v4/", app!!.component.serverEndpoints.apiEndpoint())
    }
}
