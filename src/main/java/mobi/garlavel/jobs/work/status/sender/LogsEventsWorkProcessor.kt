package mobi.garlavel.jobs.work.status.sender

import javax.inject.Inject
import mobi.garlavel.analytics.logs.events.LogEvent
import mobi.garlavel.rest.retrofit.GarlaVelRestRequest

/**
 * Sends log events to the logs backend in one request.
 */
class LogsEventsWorkProcessor @Inject constructor() {

    /**
     * Returns whether the backend took the events.
     */
    fun process(events: List<LogEvent>): Boolean =
        GarlaVelRestRequest.Logs.sendLogs(events).isSuccessful
}
