/*
 * Checks how DefaultServerEndpointsDelegateImpl and ServerEndpointsImpl read endpoint overrides
 * stored as one JSON object under a single Prefs key. Tests write the JSON with putString, then
 * read it back through the delegate or through the full endpoints object. The full object adds its
 * path suffix and keeps built-in addresses for keys missing from the JSON.
 */
package mobi.garlavel.config.endpoints

import android.app.Application
import android.os.UserManager
import com.google.gson.Gson
import mobi.garlavel.app.prefs.Prefs
import mobi.garlavel.config.ServerEndpointsImpl
import mobi.garlavel.international.domain.RegionRepository
import mobi.garlavel.international.manager.RegionManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The endpoint addresses a push (or a run on this machine) stores, as the REST clients read them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StoredEndpointsTest {

    /**
     * blockingAwait waits for init to finish, so the delegate below reads a ready store.
     */
    private val prefs = Prefs.createStaticInstance(RuntimeEnvironment.getApplication(), lazy { Gson() })
            .also { it.init(RuntimeEnvironment.getApplication()).blockingAwait() }
    private val delegate = DefaultServerEndpointsDelegateImpl(prefs)

    @Test
    fun storedAddressesWinAndLoseTheirTrailingSlash() {
        // With nothing stored the delegate returns null, not a default address.
        assertNull(delegate.getApiEndpoint())
        prefs.putString("mobi.garlavel.app.Prefs.ENDPOINT_ADDRESSES",
                """{"api": "http://127.0.0.1:8080/", "dwh": "http://127.0.0.1:8080"}""")
        // The stored api value loses its trailing slash, so api and dwh come out the same.
        assertEquals("http://127.0.0.1:8080", delegate.getApiEndpoint())
        assertEquals("http://127.0.0.1:8080", delegate.getDwhEndpoint())
    }

    @Test
    fun endpointsNotStoredKeepTheirDefaults() {
        prefs.putString("mobi.garlavel.app.Prefs.ENDPOINT_ADDRESSES", """{"api": "http://127.0.0.1:8080/"}""")
        val context = RuntimeEnvironment.getApplication()
        val endpoints = ServerEndpointsImpl(RegionManager({ RegionRepository(prefs) }, context), prefs,
                context.getSystemService(UserManager::class.java))
        // The stored api address gets /v4/ appended; dwh and logs, absent from the JSON, keep
        // their defaults.
        assertEquals("http://127.0.0.1:8080/v4/", endpoints.apiEndpoint())
        assertEquals("https://api.videoapp.example/dwh/", endpoints.dwhEndpoint())
        assertEquals("https://api.videoapp.example/logs/", endpoints.logsEndpoint())
    }

    @Test
    fun hostSuffixBecomesAnEscapedPattern() {
        // For a host like api.videoapp.example, videoapp\.example is appended with its dot
        // escaped; for localhost nothing is appended.
        assertEquals(listOf("a", "videoapp\\.example"),
                delegate.buildPatternUrls(listOf("a"), "https://api.videoapp.example/v4/"))
        assertEquals(listOf("a"), delegate.buildPatternUrls(listOf("a"), "https://localhost/"))
    }
}
