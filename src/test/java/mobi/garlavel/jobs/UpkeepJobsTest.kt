package mobi.garlavel.jobs

import mobi.garlavel.analytics.inner.json.InnerStatEvent
import mobi.garlavel.analytics.logs.events.LogEvent
import mobi.garlavel.jobs.analytics.EventsResultAnalytics
import mobi.garlavel.jobs.work.status.sender.LogsEventsWorkProcessor
import mobi.garlavel.jobs.work.status.sender.NewInnerStatsEventsWorkProcessor
import mobi.garlavel.rest.retrofit.GarlaVelRestRequestRx
import mobi.garlavel.testing.AppBackend
import mobi.garlavel.testing.GraphApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 46 (the push token) and job 59's stats and logs upload, to the endpoints the app stores. */
@RunWith(RobolectricTestRunner::class)
@Config(application = GraphApplication::class)
class UpkeepJobsTest {

    private val app = AppBackend()

    @After
    fun stop() = app.stop()

    @Test
    fun pushTokenStatsAndLogsAreTaken() {
        app.component.getPrefs().putString("mobi.garlavel.app.Prefs.ENDPOINT_ADDRESSES",
            """{"api": "${app.backend.host()}", "dwh": "${app.backend.host()}", "logs": "${app.backend.host()}"}""")
        assertTrue(GarlaVelRestRequestRx.App.putPushToken("token_gcm", "fcm-token-1").blockingFirst().isSuccessful)

        val analytics = EventsResultAnalytics()
        val events = List(3) { InnerStatEvent().apply { event = "app_open" } }
        assertTrue(NewInnerStatsEventsWorkProcessor(analytics).process(events))
        assertEquals(3, analytics.sentCount("inner_stats"))
        assertTrue(events.all { it.eventSendingTimestamp > 0 })
        assertTrue(LogsEventsWorkProcessor().process(listOf(LogEvent(), LogEvent())))
    }
}
