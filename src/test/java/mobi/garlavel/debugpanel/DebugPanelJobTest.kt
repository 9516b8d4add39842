package mobi.garlavel.debugpanel

import android.content.Intent
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import backend.Backend
import backend.Store
import java.security.Permission
import kotlinx.coroutines.runBlocking
import mobi.garlavel.app.start.StartupsInjectablesHolder
import mobi.garlavel.R
import mobi.garlavel.social.auth.AuthSessionManager
import mobi.garlavel.testing.AppBackend
import mobi.garlavel.testing.GraphApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The debug panel's API setting stores the endpoint typed in, and the app's REST clients then use it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = GraphApplication::class)
class DebugPanelJobTest {

    private val app = AppBackend()
    private val stagingStore = Store.seeded()
    private val staging = Backend(stagingStore).start(0)

    @After
    fun stop() {
        // WorkManager is a process singleton; the next test has a new application.
        listOf("sDelegatedInstance", "sDefaultInstance").forEach {
            WorkManagerImpl::class.java.getDeclaredField(it).apply { isAccessible = true }.set(null, null)
        }
        staging.stop()
        app.stop()
    }

    /** The panel's apply ends the process (the endpoint is read at start): here the exit is refused and seen. */
    private class Exit : SecurityException()

    @Suppress("DEPRECATION")
    private fun refusingExit(action: () -> Unit) {
        val previous = System.getSecurityManager()
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission) {}
            override fun checkExit(status: Int) = throw Exit()
        })
        try { action() } finally { System.setSecurityManager(previous) }
    }

    @Test
    fun typedEndpointIsStoredAndUsed() {
        val context = RuntimeEnvironment.getApplication()
        // As the app's start does before the panel can schedule its restart (the works themselves are not run here).
        WorkManager.initialize(context, Configuration.Builder().setExecutor {}.build())
        runBlocking { StartupsInjectablesHolder().also { app.component.inject(it) }.jobsStartupInit.get().performInit() }
        val panel = Robolectric.buildActivity(DebugPanelActivity::class.java, Intent(context, DebugPanelActivity::class.java)).setup().get()
        val input = panel.findViewById<EditText>(R.id.endpoint_input)
        assertEquals("${app.backend.host()}/v4/", input.text.toString())

        panel.findViewById<RadioButton>(R.id.radio_custom).performClick()
        input.setText("${staging.host()}/v4/")
        refusingExit { assertThrows(Exit::class.java) { panel.findViewById<Button>(R.id.apply_endpoint_setting_button).performClick() } }
        assertEquals(1, WorkManager.getInstance(context).getWorkInfosByTag(RestartAppWork.TAG).get().size)

        // The REST clients are built on first use from the endpoint then stored (as on the next start): the sign-in goes there.
        app.signIn("omar@example.org", "omar-pass-1")
        val token = AuthSessionManager.getSession().accessToken
        assertEquals(AuthSessionManager.getSession().uid, stagingStore.userIdForToken(token))
        assertNull(app.store.userIdForToken(token))
    }
}
