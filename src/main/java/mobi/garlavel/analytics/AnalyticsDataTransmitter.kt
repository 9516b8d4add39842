package mobi.garlavel.analytics

import androidx.annotation.WorkerThread
import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.analytics.inner.json.InnerStatEvent
import mobi.garlavel.analytics.logs.events.LogEvent
import mobi.garlavel.jobs.work.status.AppStatusWork
import mobi.garlavel.jobs.work.status.sender.LogsEventsWorkProcessor
import mobi.garlavel.jobs.work.status.sender.NewInnerStatsEventsWorkProcessor

/**
 * Hands a batch of collected events to their backends: inner stats events to the stats backend,
 * log events to the logs backend, each kind in one request.
 */
@Singleton
class AnalyticsDataTransmitter @Inject constructor(
    private val newInnerStatsEventsSender: NewInnerStatsEventsWorkProcessor,
    private val logsEventsSender: LogsEventsWorkProcessor
) {

    /**
     * Returns the events that did not go out: a kind whose request failed is kept whole.
     */
    @WorkerThread
    fun transmit(events: List<AppStatusWork.StatusEvent>): List<AppStatusWork.StatusEvent> {
        val remaining = mutableListOf<AppStatusWork.StatusEvent>()
        val innerStatEvents = events.filterIsInstance<InnerStatEvent>()
        if (innerStatEvents.isNotEmpty() && !newInnerStatsEventsSender.process(innerStatEvents)) {
            remaining.addAll(innerStatEvents)
        }
        val logEvents = events.filterIsInstance<LogEvent>()
        if (logEvents.isNotEmpty() && !logsEventsSender.process(logEvents)) {
            remaining.addAll(logEvents)
        }
        return remaining
    }
}
