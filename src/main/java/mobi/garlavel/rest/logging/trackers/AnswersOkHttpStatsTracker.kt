/*
 * Turns each HttpStat into one analytics event, named by request type, and logs it. track chooses
 * the attributes from the stat. HTTP errors get both response and error attributes, and stats that
 * carry only a system error code get the network type and that code. All other stats get the
 * response attributes. The network type is read from the connectivity monitor each time an event
 * is built, not at construction.
 */
package mobi.garlavel.rest.logging.trackers

import co.`milavia`.bricks.nets.connection.ConnectivityMonitor

import mobi.garlavel.analytics.answers.AnalyticsWrapper
import mobi.garlavel.analytics.answers.Event
import mobi.garlavel.rest.logging.OkHttpStatsCollector
import mobi.garlavel.rest.logging.OkHttpStatsCollector.HttpStat
import mobi.garlavel.rest.logging.isException
import mobi.garlavel.rest.logging.isHttpError

class AnswersOkHttpStatsTracker(
    private val requestType: RequestType,
    private val connectivityMonitor: ConnectivityMonitor
) :
    OkHttpStatsCollector.Tracker {

    private val eventName: String
        get() = when (requestType) {
            RequestType.CONTENT -> "Net_ContentRequest"
            RequestType.GLIDE -> "Net_GlideRequest"
            else -> "Net_ApiRequest"
        }

    private val networkType
        get() = connectivityMonitor.networkConnectionType

    private fun putErrorAttributes(event: Event, errorText: String) {
        event.params.apply {
            putString("net_type", networkType)
            putString("net_error", errorText)
        }
    }

    private fun putResponseAttributes(event: Event, stat: HttpStat) {
        event.params.apply {
            putString("net_type", networkType)
            putString("http_status", stat.statusCode.toString())
            putLong("latency", stat.totalTime)
            if (stat.isHttpError()) {
                putString("http_status_error", stat.statusCode.toString())
            }
            // A time to first byte of zero or less is left out of the event.
            stat.ttfb.also {
                if (it > 0L) {
                    putLong("ttfb", it)
                }
            }
        }
    }

    private val HttpStat.ttfb: Long
        get() = timeToFirstByte

    override fun track(stat: HttpStat) {
        val event = Event(eventName).apply {
            when {
                // The HTTP error case is checked first, so a stat that is both an HTTP error and
                // an exception keeps its status attributes and reports the status code as
                // net_error.
                stat.isHttpError() -> {
                    putResponseAttributes(this, stat)
                    putErrorAttributes(this, stat.statusCode.toString())
                }
                stat.isException() -> {
                    putErrorAttributes(this, stat.systemErrorCode)
                }
                else -> {
                    putResponseAttributes(this, stat)
                }
            }
        }
        AnalyticsWrapper.log(event)
    }

    enum class RequestType {
        API, SIDE, GLIDE, CONTENT
    }
}
