package mobi.garlavel.jobs.work.status.sender

import javax.inject.Inject
import mobi.garlavel.analytics.inner.json.InnerStatEvent
import mobi.garlavel.analytics.inner.json.InnerStatEvents
import mobi.garlavel.jobs.analytics.EventsResultAnalytics
import mobi.garlavel.rest.retrofit.GarlaVelRestRequest

/**
 * Sends inner stats events to the stats backend in one request, stamped with the moment they leave.
 */
class NewInnerStatsEventsWorkProcessor @Inject constructor(
    private val eventsResultAnalytics: EventsResultAnalytics
) {

    /**
     * Returns whether the backend took the events.
     */
    fun process(events: List<InnerStatEvent>): Boolean {
        val now = System.currentTimeMillis()
        events.forEach { it.eventSendingTimestamp = now }
        val result = GarlaVelRestRequest.Stats.collectDWHStats(InnerStatEvents(events))
        eventsResultAnalytics.onEventsSent(EVENTS_TYPE, events.size, result.isSuccessful, result.statusCode)
        return result.isSuccessful
    }

    private companion object {
        const val EVENTS_TYPE = "inner_stats"
    }
}
