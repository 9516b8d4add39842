/*
 * Runs the app's upkeep jobs against a fresh in-process backend per test, stopped after each, and
 * checks results through the backend's store. The push-token, stats and logs test first stores an
 * endpoint map that points every service at that backend, then sends through the app's own REST
 * call and work processors. The install-referrer and attestation tests build their repositories by
 * hand from the component's prefs. They then read the store's installation values to show that
 * each value was sent once and that the repository's stored done flag flips only after the send.
 */
package mobi.garlavel.jobs

import dagger.Lazy
import kotlinx.coroutines.runBlocking
import mobi.garlavel.analytics.inner.json.InnerStatEvent
import mobi.garlavel.analytics.install_referrer.data.InstallReferrerMapper
import mobi.garlavel.analytics.install_referrer.data.InstallReferrerRepository
import mobi.garlavel.analytics.install_referrer.domain.InstallReferrerEntity
import mobi.garlavel.analytics.logs.events.LogEvent
import mobi.garlavel.jobs.analytics.EventsResultAnalytics
import mobi.garlavel.jobs.work.status.sender.LogsEventsWorkProcessor
import mobi.garlavel.jobs.work.status.sender.NewInnerStatsEventsWorkProcessor
import mobi.garlavel.rest.retrofit.GarlaVelRestRequestRx
import mobi.garlavel.safenet.NonceProvider
import mobi.garlavel.safenet.PlayIntegrityRepository
import mobi.garlavel.testing.AppBackend
import mobi.garlavel.testing.GraphApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The push token and the stats and logs upload, to the endpoints the app stores; the install
 * referrer and attestation (the parts that run without Play services).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = GraphApplication::class)
class UpkeepJobsTest {

    private val app = AppBackend()

    @After
    fun stop() = app.stop()

    @Test
    fun pushTokenStatsAndLogsAreTaken() {
        // All three endpoint keys get the backend's host; without this the REST, stats and logs
        // calls would go to whatever addresses the prefs already held.
        app.component.getPrefs().putString("mobi.garlavel.app.Prefs.ENDPOINT_ADDRESSES",
            """{"api": "${app.backend.host()}", "dwh": "${app.backend.host()}", "logs": "${app.backend.host()}"}""")
        assertTrue(GarlaVelRestRequestRx.App.putPushToken("token_gcm", "fcm-token-1").blockingFirst().isSuccessful)

        val analytics = EventsResultAnalytics()
        // Three events give a count to check: the processor must report success, the analytics
        // must record 3 sends under "inner_stats", and processing must stamp a positive send time
        // on each event.
        val events = List(3) { InnerStatEvent().apply { event = "app_open" } }
        assertTrue(NewInnerStatsEventsWorkProcessor(analytics).process(events))
        assertEquals(3, analytics.sentCount("inner_stats"))
        assertTrue(events.all { it.eventSendingTimestamp > 0 })
        assertTrue(LogsEventsWorkProcessor().process(listOf(LogEvent(), LogEvent())))
    }

    @Test
    fun installReferrerIsSentOnce() = runBlocking {
        val prefs = app.component.getPrefs()
        // The Lazy wrappers hand in the same prefs the test reads and the backend's Retrofit, so
        // both the sent flag and the upload land where the assertions look.
        val referrer = InstallReferrerRepository(Lazy { prefs }, Lazy { InstallReferrerMapper() }, Lazy { app.retrofit }, RuntimeEnvironment.getApplication())
        assertFalse(referrer.isDataSentToServer())
        referrer.sendInstallReferrer(InstallReferrerEntity("utm_source=friend", "1", "2", "false", "1.0"))
        assertEquals(listOf("utm_source=friend"), app.store.installationValues("install_referrer"))
        assertTrue(referrer.isDataSentToServer())
    }

    /** The nonce is asked once and kept; the token Play Integrity gives for it is sent and marks the job done. */
    @Test
    fun attestationTakesOneNonceAndSendsTheToken() {
        val attestation = PlayIntegrityRepository(RuntimeEnvironment.getApplication(), app.component.getPrefs(), NonceProvider())
        val nonce = attestation.getNonce()
        // The second call must return the same nonce while the store holds exactly one nonce
        // value, which shows the nonce is kept in prefs rather than fetched again.
        assertEquals(nonce to listOf(nonce), attestation.getNonce() to app.store.installationValues("attestation_nonce"))
        assertFalse(attestation.checkAttestation())
        attestation.attestation("integrity-token")
        // The token list comes first and the kind list second, so the expected order follows this
        // concatenation and not the order the requests were sent.
        assertEquals(listOf("integrity-token", "pi"), app.store.installationValues("attestation") + app.store.installationValues("attestation_kind"))
        assertTrue(attestation.checkAttestation())
    }
}
