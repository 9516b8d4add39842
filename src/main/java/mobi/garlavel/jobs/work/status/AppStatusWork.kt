package mobi.garlavel.jobs.work.status

import android.content.Context
import androidx.annotation.WorkerThread
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import mobi.garlavel.analytics.AnalyticsDataTransmitter
import mobi.garlavel.jobs.work.status.sender.LogsEventsWorkProcessor
import mobi.garlavel.jobs.work.status.sender.NewInnerStatsEventsWorkProcessor
import mobi.garlavel.util.workmanager.AppBandmasterNeededBaseWork

/**
 * Sends collected analytics: inner stats events to the stats backend, log events to the logs
 * backend. The events stay in memory; the work's input holds only the key they are kept under, so
 * events of a process that died before the work ran are lost. A kind that fails to go out is kept
 * for the retry, a kind that went out is not sent twice.
 */
class AppStatusWork(context: Context, workerParams: WorkerParameters) : AppBandmasterNeededBaseWork(context, workerParams) {

    /**
     * An event this work can send: an inner stats event or a log event.
     */
    interface StatusEvent

    @Inject
    lateinit var analyticsDataTransmitter: AnalyticsDataTransmitter

    @Inject
    lateinit var newInnerStatsEventsSender: NewInnerStatsEventsWorkProcessor

    @Inject
    lateinit var logsEventsSender: LogsEventsWorkProcessor

    @WorkerThread
    override fun performJob(params: Data): ListenableWorker.Result {
        val key = params.getString(KEY_EVENTS) ?: return ListenableWorker.Result.failure()
        val events = pendingEvents[key] ?: return ListenableWorker.Result.success()
        val remaining = analyticsDataTransmitter.transmit(events)
        return if (remaining.isEmpty()) {
            pendingEvents.remove(key)
            ListenableWorker.Result.success()
        } else {
            pendingEvents[key] = remaining
            ListenableWorker.Result.retry()
        }
    }

    companion object {
        const val TAG = "AppStatusWork_TAG"
        private const val KEY_EVENTS = "mobi.garlavel.jobs.work.status.AppStatusWork.KEY_EVENTS"

        private val pendingEvents = ConcurrentHashMap<String, List<StatusEvent>>()

        /**
         * Keeps a copy of the events and returns the input data that names them.
         */
        @JvmStatic
        fun getPersistableBundle(events: List<StatusEvent>): Data {
            val key = UUID.randomUUID().toString()
            pendingEvents[key] = ArrayList(events)
            return Data.Builder().putString(KEY_EVENTS, key).build()
        }
    }
}
