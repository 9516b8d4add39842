package mobi.garlavel.jobs.analytics

import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

/**
 * Keeps count of the analytics events the jobs sent and failed to send, per kind, and logs each
 * outcome.
 */
@Singleton
class EventsResultAnalytics @Inject constructor() {

    private val sent = HashMap<String, Int>()
    private val failed = HashMap<String, Int>()

    @Synchronized
    fun onEventsSent(type: String, count: Int, isSuccessful: Boolean, statusCode: Int) {
        val counts = if (isSuccessful) sent else failed
        counts[type] = (counts[type] ?: 0) + count
        Timber.tag(TAG).d("%s: %d events %s (status %d)", type, count, if (isSuccessful) "sent" else "not sent", statusCode)
    }

    @Synchronized
    fun sentCount(type: String): Int = sent[type] ?: 0

    @Synchronized
    fun failedCount(type: String): Int = failed[type] ?: 0

    private companion object {
        const val TAG = "EventsResult"
    }
}
